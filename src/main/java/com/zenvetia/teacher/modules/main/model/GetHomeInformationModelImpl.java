/*
 * Takes a plain BaseRequest rather than a dedicated subclass and sends it to URLs.getHomeInfo via
 * BaseModel's get; the reply goes to the listener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.base.BaseRequest;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;

public class GetHomeInformationModelImpl extends BaseModel {

    public void getHomeInfo(BaseRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeInfo, param, mTransactionListener);
    }
}
