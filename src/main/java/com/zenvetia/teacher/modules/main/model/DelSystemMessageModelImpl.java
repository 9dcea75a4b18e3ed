/*
 * Passes a DelSystemMessageRequest to BaseModel's get for URLs.delSysMessage; success or failure
 * reaches the caller only through the supplied TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageRequest;

public class DelSystemMessageModelImpl extends BaseModel {

    public void delSystemMessageData(DelSystemMessageRequest param, TransactionListener mTransactionListener) {
        get(URLs.delSysMessage, param, mTransactionListener);
    }
}
