/*
 * Posts a CreatPromotionalRequest to URLs.creatActivity via BaseModel's post; being void, it
 * reports success or failure through the supplied TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalRequest;

public class CreatPromotionalModelImpl extends BaseModel {

    public void creatPromotional(CreatPromotionalRequest param, TransactionListener mTransactionListener) {
        post(URLs.creatActivity, param, mTransactionListener);
    }
}
