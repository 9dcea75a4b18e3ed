/*
 * Two read calls on BaseModel's get: the attendance list endpoint with a GetAttendaceRequest and
 * the detail endpoint with a GetAttendaceDetailRequest. The class keeps no state, and each result
 * comes back through the passed TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceDetailRequest;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceRequest;

public class GetAttendanceModelImpl extends BaseModel {

    public void getAttendance(GetAttendaceRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAttendanceList, param, mTransactionListener);
    }

    public void getAttendanceDetail(GetAttendaceDetailRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAttendanceDetail, param, mTransactionListener);
    }
}
