/*
 * Requests URLs.getAppreciationMiss with a GetAppreciationMissRequest through BaseModel's get; the
 * method returns nothing, so the reply arrives through the given TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissRequest;

public class GetAppreciationMissModelImpl extends BaseModel {

    public void getAppreciationMissData(GetAppreciationMissRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAppreciationMiss, param, mTransactionListener);
    }
}
