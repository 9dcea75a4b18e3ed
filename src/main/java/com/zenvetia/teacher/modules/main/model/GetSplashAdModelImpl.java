/*
 * Requests the splash-screen ad: getSplashAd forwards its GetSplashAdRequest and listener to the
 * inherited get helper with URLs.getSplashAd, and the result arrives only through that listener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetSplashAdRequest;

/***
 *获取开屏广告
 *
 */
public class GetSplashAdModelImpl extends BaseModel {

    public void getSplashAd(GetSplashAdRequest param, TransactionListener mTransactionListener) {
        get(URLs.getSplashAd, param, mTransactionListener);
    }

}
