/*
 * Sends the wrong-answer-students request as a GET to URLs.getWrongAnswerStudents, and the
 * listener receives the reply or the failure.
 */
package com.zenvetia.teacher.modules.practice.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.practice.vo.request.WrongAnswerStudentsRequest;

public class WrongAnswerStudentsModelImpl extends BaseModel {

    public void getWrongAnswerStudents(WrongAnswerStudentsRequest param, TransactionListener mTransactionListener) {
        get(URLs.getWrongAnswerStudents, param, mTransactionListener);
    }
}
