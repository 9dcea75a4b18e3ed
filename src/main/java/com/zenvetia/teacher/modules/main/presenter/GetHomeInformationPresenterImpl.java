/*
 * Fetches home information for a view without any caller-supplied parameters. The model created in
 * initModel receives a freshly built request and a listener bound to the view. A successful reply
 * is parsed into GetHomeInformationResponse for the view, and a failure calls the view's error
 * method.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.BaseRequest;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetHomeInformationModelImpl;
import com.zenvetia.teacher.modules.main.view.GetHomeInformationView;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetHomeInformationPresenterImpl extends BasePresenter<GetHomeInformationView> {

    /**
     * Null until initModel assigns it; getHomeInfo dereferences it directly.
     */
    private GetHomeInformationModelImpl mGetHomeInformationModel;

    public GetHomeInformationPresenterImpl(GetHomeInformationView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeInformationModel = new GetHomeInformationModelImpl();
    }

    public void getHomeInfo() {
        // There is no caller input: a new default BaseRequest is built on every call and passed
        // straight to the model.
        mGetHomeInformationModel.getHomeInfo(new BaseRequest(), new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base success handling precedes parsing and the view callback.
                super.onSuccess(data);
                mView.getHomeInfoCallBack(JsonUtils.deserialize(data, GetHomeInformationResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only an argument-less error notice reaches the view.
                mView.getHomeInfoError();
            }
        });
    }
}
