/*
 * Reads the exam list from URLs.getExamList and deletes an exam through URLs.delExam, both via
 * BaseModel's get with their own request types; outcomes reach the caller through the given
 * TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.DelExamRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamRequest;

public class GetOrDelExamDataModelImpl extends BaseModel {

    public void getExamData(GetExamRequest param, TransactionListener mTransactionListener) {
        get(URLs.getExamList, param, mTransactionListener);
    }

    public void delExamData(DelExamRequest param, TransactionListener mTransactionListener) {
        get(URLs.delExam, param, mTransactionListener);
    }
}
