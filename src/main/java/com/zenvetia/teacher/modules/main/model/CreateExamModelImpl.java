/*
 * Posts a CreateExamRequest to URLs.createExam through BaseModel's post; the caller learns the
 * outcome from the TransactionListener, since the method is void.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CreateExamRequest;

public class CreateExamModelImpl extends BaseModel {

    public void createExam(CreateExamRequest param, TransactionListener mTransactionListener) {
        post(URLs.createExam, param, mTransactionListener);
    }
}
