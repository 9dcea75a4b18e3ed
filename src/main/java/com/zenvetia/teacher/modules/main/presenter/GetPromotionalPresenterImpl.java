/*
 * Fetches a list of activities for one view. The request goes to GetPromotionalModelImpl, and the
 * reply comes back through a TransactionListener that is also given the view. A reply string is
 * parsed into a GetPromotionalResponse and passed to getPromotionalCallback. A failure is reported
 * through getPromotionalError, with no details.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetPromotionalModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetPromotionalView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetPromotionalPresenterImpl extends BasePresenter<IGetPromotionalView> {

    /**
     * Assigned only in initModel. getActivityList dereferences it, so calling getActivityList
     * before initModel throws a NullPointerException.
     */
    private GetPromotionalModelImpl mGetPromotionalModel;

    public GetPromotionalPresenterImpl(IGetPromotionalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetPromotionalModel = new GetPromotionalModelImpl();
    }

    public void getActivityList(GetPromotionalRequest param) {
        mGetPromotionalModel.getActivityList(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the raw string first, and only then does the view
                // receive the parsed object.
                super.onSuccess(data);
                mView.getPromotionalCallback(JsonUtils.deserialize(data, GetPromotionalResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not passed on, so the view learns only that the request
                // failed.
                mView.getPromotionalError();
            }
        });
    }
}
