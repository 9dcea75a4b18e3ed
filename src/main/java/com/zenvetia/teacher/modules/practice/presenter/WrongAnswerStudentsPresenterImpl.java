/*
 * Fetches the students who answered a question wrongly and reports to an IWrongAnswerStudentsView.
 * getWrongAnswerStudents hands the request to the model with a TransactionListener built on the
 * view. Success deserializes the JSON into a WrongAnswerStudentsResponse for the view's callback.
 * Failure calls the view's error method. The model is created only in initModel, which must have
 * run before any fetch.
 */
package com.zenvetia.teacher.modules.practice.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.practice.model.WrongAnswerStudentsModelImpl;
import com.zenvetia.teacher.modules.practice.view.IWrongAnswerStudentsView;
import com.zenvetia.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;
import com.zenvetia.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class WrongAnswerStudentsPresenterImpl extends BasePresenter<IWrongAnswerStudentsView> {

    private WrongAnswerStudentsModelImpl mWrongAnswerStudentsModel;

    public WrongAnswerStudentsPresenterImpl(IWrongAnswerStudentsView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mWrongAnswerStudentsModel = new WrongAnswerStudentsModelImpl();
    }

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest param) {
        mWrongAnswerStudentsModel.getWrongAnswerStudents(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The parsed response goes to the view unchecked, so testing its code is left to
                // the view.
                mView.getWrongAnswerStudentsCallback(JsonUtils.deserialize(data, WrongAnswerStudentsResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getWrongAnswerStudentsError();
            }
        });
    }
}
