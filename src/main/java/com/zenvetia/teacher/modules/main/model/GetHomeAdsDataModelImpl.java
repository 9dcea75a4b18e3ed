/*
 * Sends a GetHomeAdsDataRequest to URLs.getHomeAds via BaseModel's get; the result is delivered to
 * the given TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataRequest;

public class GetHomeAdsDataModelImpl extends BaseModel {

    public void getHomeAdsData(GetHomeAdsDataRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeAds, param, mTransactionListener);
    }
}
