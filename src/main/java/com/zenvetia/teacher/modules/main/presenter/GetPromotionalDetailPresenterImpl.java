/*
 * Fetches promotional detail data for a view. The request and a view-bound listener go to the
 * model created in initModel through its getActivityDetail call. On success the string reply is
 * parsed into GetPromotionalDetailResponse and passed to the view; on failure the view's error
 * method is called after the base listener's handling.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetPromotionalDetailModelImpl;
import com.zenvetia.teacher.modules.main.view.GetPromotionalDetailView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailRequest;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetPromotionalDetailPresenterImpl extends BasePresenter<GetPromotionalDetailView> {

    /**
     * Null until initModel assigns it, so getActivityDetail must not be called before then.
     */
    private GetPromotionalDetailModelImpl mGetPromotionalDetailModel;

    public GetPromotionalDetailPresenterImpl(GetPromotionalDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetPromotionalDetailModel = new GetPromotionalDetailModelImpl();
    }

    public void getActivityDetail(GetPromotionalDetailRequest param) {
        mGetPromotionalDetailModel.getActivityDetail(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener's success handling runs first; the parsed response then goes
                // to the promotional-detail callback.
                mView.getPromotionalDetailCallback(JsonUtils.deserialize(data, GetPromotionalDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view receives only an error signal; the exception stays with the base
                // listener.
                mView.getPromotionalDetailError();
            }
        });
    }
}
