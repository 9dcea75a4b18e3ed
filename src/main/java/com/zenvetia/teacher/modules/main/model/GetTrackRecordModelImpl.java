/*
 * Fetches tracking records by forwarding a GetTrackRecordRequest and the caller's listener to the
 * inherited get helper with URLs.GETTRACKRECORD; nothing is returned directly.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordRequest;

/**
 * 获取跟踪记录数据
 *
 */

public class GetTrackRecordModelImpl extends BaseModel {

    public void getTrackRecordData(GetTrackRecordRequest param,TransactionListener mTransactionListener) {
        get(URLs.GETTRACKRECORD,param,mTransactionListener);

    }


}
