/*
 * Requests self-review analysis: selfReviewResultAnalyze forwards its SelfReviewAnalysisRequest
 * and listener to the inherited get helper with URLs.selfReviewAnalysis, and results reach the
 * caller only through that listener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.SelfReviewAnalysisRequest;

public class SelfReviewAnalysisModelImpl extends BaseModel{


    public void selfReviewResultAnalyze(SelfReviewAnalysisRequest param,TransactionListener mTransactionListener) {
        get(URLs.selfReviewAnalysis,param,mTransactionListener);

    }
}
