/*
 * Requests self-exam analysis: testResultAnalyze forwards its SelfExamAnalysisRequest and the
 * caller's listener to the inherited get helper with URLs.selfExamAnalysis.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.SelfExamAnalysisRequest;

public class SelfExamAnalysisModelImpl extends BaseModel{


    public void testResultAnalyze(SelfExamAnalysisRequest param,TransactionListener mTransactionListener) {
        get(URLs.selfExamAnalysis,param,mTransactionListener);

    }
}
