/*
 * Groups four reads for one exam, URLs.getExamPandect, getExamScore, getExamMiss and
 * getExamContract, each passing its own request object and the caller's TransactionListener to
 * BaseModel's get. The class stores no state, so one instance can issue all four, and every result
 * is delivered only through the listener given to that call.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetExamContractRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreRequest;

public class GetExamPandectModelImpl extends BaseModel {

    public void getExamPandect(GetExamPandectRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamPandect, param, mTransactionListener);
    }

    public void getExamScore(GetExamScoreRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamScore, param, mTransactionListener);
    }

    public void getExamMiss(GetExamMissRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamMiss, param, mTransactionListener);
    }

    public void getExamContract(GetExamContractRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamContract, param, mTransactionListener);
    }
}
