/*
 * Sends a homework-done notification request for one view. The request and a view-bound
 * TransactionListener go to NotifStudentDoneHomeworkModelImpl. A reply is parsed with
 * JsonUtils.deserializeWithNull into a plain BaseResponse and passed to notifCallBack. A failure
 * ends in notifError, which takes no arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.NotifStudentDoneHomeworkModelImpl;
import com.zenvetia.teacher.modules.main.view.NotifStudentDoneHomeworkView;
import com.zenvetia.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class NotifStudentDoneHomeworkPresenterImpl extends BasePresenter<NotifStudentDoneHomeworkView> {

    /**
     * Set only by initModel. notifStudent dereferences it, so calling notifStudent before
     * initModel throws a NullPointerException.
     */
    private NotifStudentDoneHomeworkModelImpl mNotifStudentDoneHomeworkModel;

    public NotifStudentDoneHomeworkPresenterImpl(NotifStudentDoneHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mNotifStudentDoneHomeworkModel = new NotifStudentDoneHomeworkModelImpl();
    }

    public void notifStudent(NotifStudentDoneHomeworkRequest param) {
        mNotifStudentDoneHomeworkModel.notifStudent(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base onSuccess runs first, and the view then receives the parsed
                // BaseResponse.
                super.onSuccess(data);
                mView.notifCallBack(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The NetWorkException is not forwarded, so the view sees only that the call
                // failed.
                mView.notifError();
            }
        });
    }
}
