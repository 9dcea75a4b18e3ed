/*
 * Fetches homework review records by passing a ReviewRecordRequest, the URLs.getReviewRecord
 * endpoint and the caller's listener to the get helper inherited from BaseModel.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.ReviewRecordRequest;

/**
 * 获取作业讲评记录数据
 *
 */

public class GetReviewRecordModelImpl extends BaseModel {

    public void getReviewRecordData(ReviewRecordRequest param, TransactionListener mTransactionListener) {
        get(URLs.getReviewRecord, param, mTransactionListener);
    }


}
