/*
 * Loads appreciation miss data for an IGetAppreciationMissView. initModel builds the
 * GetAppreciationMissModelImpl, and getAppreciationMissData sends the request through it with a
 * listener built on mView, which parses success into a GetAppreciationMissResponse or calls
 * getAppreciationMissError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetAppreciationMissModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationMissView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetAppreciationMissPresenterImpl extends BasePresenter<IGetAppreciationMissView> {


    /**
     * Null until initModel assigns a GetAppreciationMissModelImpl.
     */
    private GetAppreciationMissModelImpl mModel;

    public GetAppreciationMissPresenterImpl(IGetAppreciationMissView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new GetAppreciationMissModelImpl();
    }

    public void getAppreciationMissData(GetAppreciationMissRequest param) {
        // initModel must have set mModel before this runs.
        mModel.getAppreciationMissData(param, new TransactionListener(mView) {
            // Both callbacks of this listener run the base listener's handling before the view
            // call.
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // JsonUtils.deserialize turns the reply text into a GetAppreciationMissResponse
                // for getAppreciationMissCallback.
                mView.getAppreciationMissCallback(JsonUtils.deserialize(data, GetAppreciationMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception goes to the base listener only; the view just hears
                // getAppreciationMissError.
                mView.getAppreciationMissError();
            }
        });
    }
}
