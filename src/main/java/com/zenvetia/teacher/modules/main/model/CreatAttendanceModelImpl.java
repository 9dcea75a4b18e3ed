/*
 * Sends a CreatAttendanceRequest to URLs.creatAttendance through BaseModel's post; the method
 * returns nothing, so the outcome reaches the caller through the TransactionListener it is given.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceRequest;

public class CreatAttendanceModelImpl extends BaseModel {

    public void creatAttendance(CreatAttendanceRequest param, TransactionListener mTransactionListener) {
        post(URLs.creatAttendance, param, mTransactionListener);
    }
}
