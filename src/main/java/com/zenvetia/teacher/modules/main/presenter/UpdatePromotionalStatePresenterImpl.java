/*
 * Sends a request to change a promotional item's state for one view. The request and a view-bound
 * TransactionListener go to UpdatePromotionalStateModelImpl. The reply is parsed with
 * JsonUtils.deserializeWithNull into an UpdatePromotionalStateResponse and handed to
 * updatePromotionalCallback. A failure is reported through updatePromotionalError, which takes no
 * arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.UpdatePromotionalStateModelImpl;
import com.zenvetia.teacher.modules.main.view.UpdatePromotionalStateView;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateRequest;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class UpdatePromotionalStatePresenterImpl extends BasePresenter<UpdatePromotionalStateView> {

    /**
     * Created only by initModel. updatePromotionalState dereferences it, so calling that method
     * before initModel throws a NullPointerException.
     */
    private UpdatePromotionalStateModelImpl mUpdatePromotionalStateModel;

    public UpdatePromotionalStatePresenterImpl(UpdatePromotionalStateView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mUpdatePromotionalStateModel = new UpdatePromotionalStateModelImpl();
    }

    public void updatePromotionalState(UpdatePromotionalStateRequest param) {
        mUpdatePromotionalStateModel.updatePromotionalState(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The superclass onSuccess runs before this parse and the view call.
                super.onSuccess(data);
                mView.updatePromotionalCallback(JsonUtils.deserializeWithNull(data, UpdatePromotionalStateResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not handed on, so the view gets only the bare error
                // notice.
                mView.updatePromotionalError();
            }
        });
    }
}
