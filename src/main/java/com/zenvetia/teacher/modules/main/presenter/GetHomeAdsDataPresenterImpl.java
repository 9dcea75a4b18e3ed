/*
 * Loads home-page ad data for a view. The request and a view-bound listener go to the model built
 * in initModel. On success the reply string is parsed into GetHomeAdsDataResponse and handed to
 * the view; on failure the view's error callback fires after the base listener's handling.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetHomeAdsDataModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeAdsDataView;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetHomeAdsDataPresenterImpl extends BasePresenter<IGetHomeAdsDataView> {

    /**
     * Assigned only in initModel, so getHomeAdsData must come after it.
     */
    private GetHomeAdsDataModelImpl mGetHomeAdsDataModel;

    public GetHomeAdsDataPresenterImpl(IGetHomeAdsDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeAdsDataModel = new GetHomeAdsDataModelImpl();
    }

    public void getHomeAdsData(GetHomeAdsDataRequest param) {
        mGetHomeAdsDataModel.getHomeAdsData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling runs first, then the parsed response is delivered.
                super.onSuccess(data);
                mView.getHomeAdsDataCallback(JsonUtils.deserialize(data, GetHomeAdsDataResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded; the view gets only an error signal.
                mView.getHomeAdsDataError();
            }
        });
    }
}
