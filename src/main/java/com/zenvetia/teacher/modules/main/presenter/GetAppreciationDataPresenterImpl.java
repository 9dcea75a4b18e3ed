/*
 * Loads appreciation data for an IGetAppreciationDataView. initModel builds the
 * GetAppreciationDateModelImpl, and getAppreciationData sends the request through it with a
 * listener built on mView, which parses success into a GetAppreciationResponse or calls
 * getAppreciationDataError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetAppreciationDateModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationDataView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetAppreciationDataPresenterImpl extends BasePresenter<IGetAppreciationDataView> {


    /**
     * Assigned only in initModel, so getAppreciationData needs initModel to have run first.
     */
    private GetAppreciationDateModelImpl mModel;

    public GetAppreciationDataPresenterImpl(IGetAppreciationDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new GetAppreciationDateModelImpl();
    }

    public void getAppreciationData(GetAppreciationRequest param) {
        // The listener receives mView, and both callbacks run the base listener's handling before
        // the view call.
        mModel.getAppreciationData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // JsonUtils.deserialize parses the reply text into a GetAppreciationResponse
                // before it reaches the view.
                mView.getAppreciationDataCallback(JsonUtils.deserialize(data, GetAppreciationResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets no exception details, only getAppreciationDataError.
                mView.getAppreciationDataError();
            }
        });
    }
}
