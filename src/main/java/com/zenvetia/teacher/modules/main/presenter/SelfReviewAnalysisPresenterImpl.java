/*
 * Requests a self-review result analysis for one view. The request and a view-bound
 * TransactionListener go to SelfReviewAnalysisModelImpl. A reply string is parsed with
 * JsonUtils.deserialize into GetReviewResultResponse, a type from the performance module, and
 * passed to getSelfReviewResultCallback. A failure reaches the view as getSelfReviewAnalysisError.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.SelfReviewAnalysisModelImpl;
import com.zenvetia.teacher.modules.main.view.ISelfReviewAnalysisView;
import com.zenvetia.teacher.modules.main.vo.SelfReviewAnalysisRequest;
import com.zenvetia.teacher.modules.performance.vo.response.GetReviewResultResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class SelfReviewAnalysisPresenterImpl extends BasePresenter<ISelfReviewAnalysisView> {

    /**
     * Assigned only in initModel. selfReviewResultAnalyze dereferences it, so calling it before
     * initModel throws a NullPointerException.
     */
    private SelfReviewAnalysisModelImpl mSelfReviewAnalysisModel;

    public SelfReviewAnalysisPresenterImpl(ISelfReviewAnalysisView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mSelfReviewAnalysisModel = new SelfReviewAnalysisModelImpl();
    }

    public void selfReviewResultAnalyze(SelfReviewAnalysisRequest param) {
        mSelfReviewAnalysisModel.selfReviewResultAnalyze(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The inherited onSuccess runs first, and the view receives the parsed result
                // after it.
                super.onSuccess(data);
                mView.getSelfReviewResultCallback(JsonUtils.deserialize(data, GetReviewResultResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // No exception details are passed to the view.
                mView.getSelfReviewAnalysisError();
            }
        });
    }
}
