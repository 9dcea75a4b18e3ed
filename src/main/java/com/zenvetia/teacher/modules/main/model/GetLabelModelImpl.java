/*
 * Both methods take the same GrowLabelRequest and differ only in endpoint, URLs.getAllLabel or
 * URLs.getLabel, so one request object can feed either; results return through the
 * TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;

public class GetLabelModelImpl extends BaseModel {

    public void getAllLabel(GrowLabelRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAllLabel, param, mTransactionListener);
    }

    public void getLabel(GrowLabelRequest param, TransactionListener mTransactionListener) {
        get(URLs.getLabel, param, mTransactionListener);
    }
}
