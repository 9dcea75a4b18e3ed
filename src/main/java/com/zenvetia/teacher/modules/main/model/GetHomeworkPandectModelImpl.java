/*
 * Requests URLs.getHomeworkPandect with a GetHomeworkPandectRequest through BaseModel's get; the
 * method is void, so the reply arrives through the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectRequest;

public class GetHomeworkPandectModelImpl extends BaseModel {

    public void getHomeworkPandectData(GetHomeworkPandectRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeworkPandect, param, mTransactionListener);
    }
}
