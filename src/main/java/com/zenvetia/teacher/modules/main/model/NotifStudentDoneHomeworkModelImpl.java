/*
 * Notifies students to finish homework by passing a NotifStudentDoneHomeworkRequest and listener
 * to the inherited get helper, aimed at URLs.notifStudent; the method itself returns nothing.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.NotifStudentDoneHomeworkRequest;

/**
 *
 * 通知学生完成作业
 *
 */

public class NotifStudentDoneHomeworkModelImpl extends BaseModel {

    public void notifStudent(NotifStudentDoneHomeworkRequest param,TransactionListener mTransactionListener) {
        get(URLs.notifStudent,param,mTransactionListener);

    }
}
