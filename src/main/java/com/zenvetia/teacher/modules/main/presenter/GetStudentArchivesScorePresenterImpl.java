/*
 * Fetches a student's archive score for one view. The request goes to
 * GetStudentArchivesScoreModelImpl with a TransactionListener bound to a GetArchivesScoreView. A
 * reply string is parsed into a StudentArchivesScoreResponse for getArchivesCallBack. A failure
 * produces the argument-free getArchivesCallBackError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetStudentArchivesScoreModelImpl;
import com.zenvetia.teacher.modules.main.view.GetArchivesScoreView;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetStudentArchivesScorePresenterImpl extends BasePresenter<GetArchivesScoreView> {

    /**
     * Assigned only by initModel. getStudentArchivesScore dereferences it, so calling that method
     * before initModel throws a NullPointerException.
     */
    private GetStudentArchivesScoreModelImpl mGetStudentArchivesScoreModel;

    public GetStudentArchivesScorePresenterImpl(GetArchivesScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetStudentArchivesScoreModel = new GetStudentArchivesScoreModelImpl();
    }

    public void getStudentArchivesScore(GetStudentArchivesRequest param) {
        mGetStudentArchivesScoreModel.getStudentArchivesScore(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The superclass handling runs first, and then the parsed score is delivered.
                super.onSuccess(data);
                mView.getArchivesCallBack(JsonUtils.deserialize(data, StudentArchivesScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a bare error notice reaches the view, and the NetWorkException is dropped
                // here.
                mView.getArchivesCallBackError();
            }
        });
    }
}
