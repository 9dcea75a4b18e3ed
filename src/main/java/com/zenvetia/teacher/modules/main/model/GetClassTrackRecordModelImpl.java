/*
 * Sends a GetClassTrackRecordRequest to URLs.getClassTrackRecord through BaseModel's get; being
 * void, it reports the result via the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordRequest;

public class GetClassTrackRecordModelImpl extends BaseModel {

    //班级追踪学习记录
    public void getClassTrackRecord(GetClassTrackRecordRequest param, TransactionListener mTransactionListener) {
        get(URLs.getClassTrackRecord, param, mTransactionListener);
    }
}
