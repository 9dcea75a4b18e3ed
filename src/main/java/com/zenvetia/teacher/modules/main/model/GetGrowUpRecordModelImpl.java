/*
 * Requests URLs.getGrowUpRecord with a GetGrowUpRecordRequest through BaseModel's get; the reply
 * reaches the caller through the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordRequest;

public class GetGrowUpRecordModelImpl extends BaseModel {

    //班级成长档案统计
    public void getGrowUpRecord(GetGrowUpRecordRequest param, TransactionListener mTransactionListener) {
        get(URLs.getGrowUpRecord, param, mTransactionListener);
    }
}
