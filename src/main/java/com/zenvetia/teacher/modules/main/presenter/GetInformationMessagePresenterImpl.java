/*
 * Retrieves information messages for a view. The request goes to the model created in initModel
 * with a listener bound to the view. A successful string reply is parsed into
 * GetInformationMessageResponse for the view's callback; a failure triggers the view's error
 * method once the base listener has handled it.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetInformationMessageModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetInformationMessageView;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageRequest;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetInformationMessagePresenterImpl extends BasePresenter<IGetInformationMessageView> {

    /**
     * Null until initModel assigns it; getInformationMessage depends on it being set.
     */
    private GetInformationMessageModelImpl mModel;

    public GetInformationMessagePresenterImpl(IGetInformationMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new GetInformationMessageModelImpl();
    }

    public void getInformationMessage(GetInformationMessageRequest param) {
        mModel.getInformationMessage(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // Base success handling runs before the parsed response reaches the view.
                super.onSuccess(data);
                mView.getInformationMessageCallBack(JsonUtils.deserialize(data, GetInformationMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a no-argument error notice is passed on to the view.
                mView.getInformationMessageError();
            }
        });
    }
}
