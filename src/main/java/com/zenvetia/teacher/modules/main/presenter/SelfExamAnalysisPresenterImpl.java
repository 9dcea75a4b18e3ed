/*
 * Requests an analysis of test results for one view. The request goes to SelfExamAnalysisModelImpl
 * with a TransactionListener bound to the view. A reply string is parsed into
 * PerformanceAnalysisResponse, a type from the performance module, and delivered through
 * testResultAnalyzeCallback. A failure is reported through testResultAnalysisError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.SelfExamAnalysisModelImpl;
import com.zenvetia.teacher.modules.main.view.ISelfExamAnalysisView;
import com.zenvetia.teacher.modules.main.vo.SelfExamAnalysisRequest;
import com.zenvetia.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class SelfExamAnalysisPresenterImpl extends BasePresenter<ISelfExamAnalysisView> {

    /**
     * Created only in initModel. testResultAnalyze dereferences it, so initModel must run before
     * any request or a NullPointerException is thrown.
     */
    private SelfExamAnalysisModelImpl mSelfExamAnalysisModel;

    public SelfExamAnalysisPresenterImpl(ISelfExamAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfExamAnalysisModel = new SelfExamAnalysisModelImpl();
    }

    public void testResultAnalyze(SelfExamAnalysisRequest param) {
        mSelfExamAnalysisModel.testResultAnalyze(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The superclass success handling runs before the parse.
                super.onSuccess(data);
                mView.testResultAnalyzeCallback(JsonUtils.deserialize(data, PerformanceAnalysisResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets the error call without the exception.
                mView.testResultAnalysisError();
            }
        });
    }
}
