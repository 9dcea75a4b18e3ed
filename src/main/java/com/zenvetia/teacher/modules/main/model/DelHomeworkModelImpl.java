/*
 * Sends a DelHomeworkRequest to URLs.delHomework through BaseModel's get; the method is void, so
 * the outcome comes back via the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.DelHomeworkRequest;

public class DelHomeworkModelImpl extends BaseModel {

    public void delHomeworkData(DelHomeworkRequest param, TransactionListener mTransactionListener) {
        get(URLs.delHomework, param, mTransactionListener);
    }
}
