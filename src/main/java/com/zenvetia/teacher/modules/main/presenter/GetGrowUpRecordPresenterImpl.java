/*
 * Retrieves a grow-up record for a view. The request goes to the model created in initModel along
 * with a listener bound to the view. A successful string reply is parsed into
 * GetGrowUpRecordResponse for the view's callback; a failure triggers the view's error method
 * after the base listener has handled it.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetGrowUpRecordModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetGrowUpRecordView;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetGrowUpRecordPresenterImpl extends BasePresenter<IGetGrowUpRecordView> {

    /**
     * Null until initModel runs; getGrowUpRecord relies on it being set.
     */
    private GetGrowUpRecordModelImpl mGetGrowUpRecordModel;

    public GetGrowUpRecordPresenterImpl(IGetGrowUpRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetGrowUpRecordModel = new GetGrowUpRecordModelImpl();
    }

    public void getGrowUpRecord(GetGrowUpRecordRequest param) {
        mGetGrowUpRecordModel.getGrowUpRecord(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base success handling runs before parsing and the view callback.
                super.onSuccess(data);
                mView.getGrowUpRecordCallback(JsonUtils.deserialize(data, GetGrowUpRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a no-argument error notice reaches the view here.
                mView.getGrowUpRecordError();
            }
        });
    }
}
