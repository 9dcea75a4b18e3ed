/*
 * Presenter that sends a homework analysis request through the model and passes the reply to the
 * view. On success it turns the JSON text into a HomeworkAnalysisResponse for
 * homeworkResultAnalyzeCallback; on a network failure it calls getHomeworkAnalyzeError.
 */
package com.zenvetia.teacher.modules.performance.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.performance.model.HomeworkAnalysisModelImpl;
import com.zenvetia.teacher.modules.performance.view.IHomeworkAnalyzeView;
import com.zenvetia.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class HomeworkAnalysisPresenterImpl extends BasePresenter<IHomeworkAnalyzeView> implements IHomeworkAnalysisPresenter {

    private HomeworkAnalysisModelImpl mHomeworkAnalysisModel;

    public HomeworkAnalysisPresenterImpl(IHomeworkAnalyzeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // homeworkResultAnalyze uses this model, so initModel must run before any request.
        mHomeworkAnalysisModel = new HomeworkAnalysisModelImpl();
    }

    @Override
    public void homeworkResultAnalyze(HomeworkAnalysisRequest param) {
        // Each override first calls the base listener's method, then reports to the view.
        mHomeworkAnalysisModel.homeworkResultAnalyze(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // JsonUtils.deserialize maps the raw reply text onto the response class before the
                // view sees it.
                mView.homeworkResultAnalyzeCallback(JsonUtils.deserialize(data, HomeworkAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkAnalyzeError();
            }
        });
    }
}
