/*
 * Fetches from URLs.getAppreciationList by handing a GetAppreciationRequest to BaseModel's get;
 * the reply reaches the caller through the TransactionListener, as nothing is returned.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationRequest;

public class GetAppreciationDateModelImpl extends BaseModel {

    public void getAppreciationData(GetAppreciationRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAppreciationList, param, mTransactionListener);
    }
}
