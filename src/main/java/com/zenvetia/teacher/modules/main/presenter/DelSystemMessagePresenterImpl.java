/*
 * Deletes system messages and reports to a DelSystemMessageView. initModel builds the
 * DelSystemMessageModelImpl, and delSysMessage sends the request through it with a listener built
 * on mView, which parses success into a DelSystemMessageResponse or calls delInfoMessageError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.DelSystemMessageModelImpl;
import com.zenvetia.teacher.modules.main.view.DelSystemMessageView;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageRequest;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class DelSystemMessagePresenterImpl extends BasePresenter<DelSystemMessageView>{


    /**
     * Assigned only in initModel, so delSysMessage needs initModel to have run first or this field
     * is null.
     */
    private DelSystemMessageModelImpl mDelSystemMessageModel;

    public DelSystemMessagePresenterImpl(DelSystemMessageView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mDelSystemMessageModel = new DelSystemMessageModelImpl();
    }


    public void delSysMessage(DelSystemMessageRequest param){
        // The listener receives mView, and each callback runs the base handling before calling the
        // view.
        mDelSystemMessageModel.delSystemMessageData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // JsonUtils.deserializeWithNull turns the reply text into a
                // DelSystemMessageResponse for delInfoMessageCallBack.
                mView.delInfoMessageCallBack(JsonUtils.deserializeWithNull(data,DelSystemMessageResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only delInfoMessageError reaches the view; the exception goes to the base
                // listener's onFailure.
                mView.delInfoMessageError();
            }
        });
    }


}
