/*
 * Requests URLs.getAppreciationTime with a GetAppreciationTimeRequest through BaseModel's get;
 * being void, it delivers the reply through the TransactionListener passed in.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeRequest;

public class GetAppreciationTimeModelImpl extends BaseModel {

    public void getAppreciationTimeData(GetAppreciationTimeRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAppreciationTime, param, mTransactionListener);
    }
}
