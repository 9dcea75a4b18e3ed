/*
 * Requests URLs.getAppreciationPandect via BaseModel's get with a GetAppreciationPandectRequest;
 * GetAppreciationPandectPresenterImpl supplies the TransactionListener that parses the reply for
 * its view.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectRequest;

public class GetAppreciationPandectModelImpl extends BaseModel {

    public void getAppreciationPandectData(GetAppreciationPandectRequest param, TransactionListener mTransactionListener) {
        get(URLs.getAppreciationPandect, param, mTransactionListener);
    }
}
