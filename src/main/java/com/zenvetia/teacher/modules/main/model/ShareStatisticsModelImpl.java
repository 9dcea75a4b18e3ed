/*
 * Reports share statistics by forwarding a ShareStatisticsRequest and the caller's listener to the
 * inherited get helper with URLs.shareStatistics.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.ShareStatisticsRequest;

public class ShareStatisticsModelImpl extends BaseModel {


    public void shareStatistics(ShareStatisticsRequest param, TransactionListener mTransactionListener) {
        get(URLs.shareStatistics, param, mTransactionListener);

    }

}
