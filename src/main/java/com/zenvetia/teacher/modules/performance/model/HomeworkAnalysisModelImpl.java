/*
 * Passes a homework analysis request, with the homework-analysis URL, to the base model's get
 * call; the given listener receives the outcome.
 */
package com.zenvetia.teacher.modules.performance.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;

public class HomeworkAnalysisModelImpl extends BaseModel {

    public void homeworkResultAnalyze(HomeworkAnalysisRequest param, TransactionListener mTransactionListener) {
        get(URLs.homeworkAnalysis, param, mTransactionListener);
    }
}
