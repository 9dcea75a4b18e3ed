/*
 * Deletes a homework and tells a DelHomeworkView the outcome. initModel builds the
 * DelHomeworkModelImpl, and delHomework sends the request through it with a listener built on
 * mView, which parses success into the generic CallbackBaseResponse or calls delFailure.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.DelHomeworkModelImpl;
import com.zenvetia.teacher.modules.main.view.DelHomeworkView;
import com.zenvetia.teacher.modules.main.vo.DelHomeworkRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class DelHomeworkPresenterImpl extends BasePresenter<DelHomeworkView> {

    /**
     * Set only in initModel; delHomework dereferences it, so that order is required.
     */
    private DelHomeworkModelImpl mDelHomeworkModel;


    public DelHomeworkPresenterImpl(DelHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mDelHomeworkModel = new DelHomeworkModelImpl();
    }

    public void delHomework(DelHomeworkRequest param) {

        // The listener receives mView, and each callback runs the base handling before the view
        // call.
        mDelHomeworkModel.delHomeworkData(param, new TransactionListener(mView){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed as a plain CallbackBaseResponse with
                // JsonUtils.deserializeWithNull rather than as a delete-specific type.
                mView.delSuccess(JsonUtils.deserializeWithNull(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view learns only that the delete failed, not why.
                mView.delFailure();
            }
        });

    }
}
