/*
 * Fetches system messages for one view. The request goes to GetSysMessageModelImpl with a
 * TransactionListener wrapping the view. A successful reply string is parsed into a
 * GetSysMessageResponse for getSysMessageCallback. A failure ends in getSysMessageError, which
 * carries no details.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetSysMessageModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetSysMessageView;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageRequest;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetSysMessagePresenterImpl extends BasePresenter<IGetSysMessageView> {

    /**
     * Set only in initModel. getSysMessageData dereferences it, so initModel must have run before
     * any request, or a NullPointerException is thrown.
     */
    private GetSysMessageModelImpl mGetSysMessageModel;

    public GetSysMessagePresenterImpl(IGetSysMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSysMessageModel = new GetSysMessageModelImpl();
    }

    public void getSysMessageData(GetSysMessageRequest param) {
        mGetSysMessageModel.getSysMessageData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The inherited success handling runs before the parse.
                super.onSuccess(data);
                mView.getSysMessageCallback(JsonUtils.deserialize(data, GetSysMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException stays here, and the view gets only the error call.
                mView.getSysMessageError();
            }
        });
    }
}
