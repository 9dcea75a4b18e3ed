/*
 * Requests URLs.getActivityList with a GetPromotionalRequest via BaseModel's get; the result is
 * delivered to the supplied TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalRequest;

public class GetPromotionalModelImpl extends BaseModel {

    public void getActivityList(GetPromotionalRequest param, TransactionListener mTransactionListener) {
        get(URLs.getActivityList, param, mTransactionListener);
    }
}
