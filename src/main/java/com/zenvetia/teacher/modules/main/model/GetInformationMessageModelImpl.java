/*
 * Requests URLs.getInfoMessageList with a GetInformationMessageRequest through BaseModel's get;
 * being void, it reports the reply via the given TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageRequest;

public class GetInformationMessageModelImpl extends BaseModel {

    public void getInformationMessage(GetInformationMessageRequest param, TransactionListener mTransactionListener) {
        get(URLs.getInfoMessageList, param, mTransactionListener);
    }
}
