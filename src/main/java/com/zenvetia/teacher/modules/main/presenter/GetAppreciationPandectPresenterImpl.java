/*
 * Loads appreciation summary data for a view: the presenter asks its model to fetch, parses a
 * successful reply into GetAppreciationPandectResponse and passes it to the view, or calls the
 * view's error hook on failure.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetAppreciationPandectModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationPandectView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetAppreciationPandectPresenterImpl extends BasePresenter<IGetAppreciationPandectView> {

    /**
     * Assigned only in initModel, so getAppreciationPandectData throws NullPointerException if
     * called before initModel has run.
     */
    private GetAppreciationPandectModelImpl mGetAppreciationPandectModel;

    public GetAppreciationPandectPresenterImpl(IGetAppreciationPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAppreciationPandectModel = new GetAppreciationPandectModelImpl();
    }

    public void getAppreciationPandectData(GetAppreciationPandectRequest param) {
        mGetAppreciationPandectModel.getAppreciationPandectData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling of the raw reply runs before the view receives the
                // parsed response.
                super.onSuccess(data);
                mView.getAppreciationPandectCallback(JsonUtils.deserialize(data, GetAppreciationPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is told only that the request failed; the NetWorkException itself is
                // not passed on.
                mView.getAppreciationPandectError();
            }
        });
    }
}
