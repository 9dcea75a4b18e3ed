/*
 * Two reads on BaseModel's get, URLs.getHomeworkScore with a GetHomeworkScoreRequest and
 * URLs.getHomeworkMiss with a GetHomeworkMissRequest; results reach the caller through the
 * TransactionListener passed in.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreRequest;

public class GetHomeworkScoreModelImpl extends BaseModel {

    public void getHomeworkScoreData(GetHomeworkScoreRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeworkScore, param, mTransactionListener);
    }

    public void getHomeworkMissData(GetHomeworkMissRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeworkMiss, param, mTransactionListener);
    }
}
