/*
 * Requests URLs.getActivityDetail with a GetPromotionalDetailRequest through BaseModel's get; the
 * method returns nothing, so the reply comes back via the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailRequest;

public class GetPromotionalDetailModelImpl extends BaseModel {

    public void getActivityDetail(GetPromotionalDetailRequest param, TransactionListener mTransactionListener) {
        get(URLs.getActivityDetail, param, mTransactionListener);
    }
}
