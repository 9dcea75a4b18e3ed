/*
 * Creates a promotional activity and reports back to an ICreatPromotionalView. initModel builds
 * the CreatPromotionalModelImpl, and creatActivity sends the request through it with a listener
 * made by the no-argument constructor, parsing success into a CreatPromotionalResponse and turning
 * failure into creatPromotionalError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.CreatPromotionalModelImpl;
import com.zenvetia.teacher.modules.main.view.ICreatPromotionalView;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class CreatPromotionalPresenterImpl extends BasePresenter<ICreatPromotionalView> {


    /**
     * Assigned only in initModel, so creatActivity needs it set first.
     */
    private CreatPromotionalModelImpl mCreatPromotionalModel;

    public CreatPromotionalPresenterImpl(ICreatPromotionalView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mCreatPromotionalModel = new CreatPromotionalModelImpl();
    }

    /**
     * The public name creatActivity maps onto the model's creatPromotional call.
     */
    public void creatActivity(CreatPromotionalRequest param) {
        mCreatPromotionalModel.creatPromotional(param, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // JsonUtils.deserialize turns the reply text into a CreatPromotionalResponse after
                // the base listener's onSuccess has run.
                mView.creatPromotionalCallback(JsonUtils.deserialize(data, CreatPromotionalResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is handed to the base listener only; the view learns of the
                // failure with no details.
                mView.creatPromotionalError();
            }
        });
    }
}
