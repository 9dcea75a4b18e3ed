/*
 * Requests splash ad data for one view. The request is passed to GetSplashAdModelImpl together
 * with a TransactionListener built around the view. A successful reply string becomes a
 * GetSplashAdResponse for getSplashAdCallback. A failed request reaches the view only as
 * getSplashAdError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetSplashAdModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetSplashAdView;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdRequest;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetSplashAdPresenterImpl extends BasePresenter<IGetSplashAdView> {

    /**
     * Set in initModel and nowhere else. Calling getSplashAdsData before initModel dereferences
     * null and throws a NullPointerException.
     */
    private GetSplashAdModelImpl mGetSplashAdModel;

    public GetSplashAdPresenterImpl(IGetSplashAdView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetSplashAdModel = new GetSplashAdModelImpl();
    }

    public void getSplashAdsData(GetSplashAdRequest param) {
        mGetSplashAdModel.getSplashAd(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The inherited onSuccess runs first, and then the reply is parsed for the view.
                super.onSuccess(data);
                mView.getSplashAdCallback(JsonUtils.deserialize(data, GetSplashAdResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No exception details reach the view.
                mView.getSplashAdError();
            }
        });
    }
}
