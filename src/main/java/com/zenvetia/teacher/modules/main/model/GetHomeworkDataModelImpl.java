/*
 * Three homework reads on BaseModel's get: URLs.checkStartedHomework, getHomeworkList and
 * getLayoutedHomework, each with its own request type. The class keeps no state, and every result
 * is delivered to the TransactionListener passed in, since the methods return void.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkRequest;

public class GetHomeworkDataModelImpl extends BaseModel {

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest param, TransactionListener mTransactionListener) {
        get(URLs.checkStartedHomework, param, mTransactionListener);
    }

    public void getHomeworkData(GetHomeworkRequest param, TransactionListener mTransactionListener) {
        get(URLs.getHomeworkList, param, mTransactionListener);
    }

    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest param, TransactionListener mTransactionListener) {
        get(URLs.getLayoutedHomework, param, mTransactionListener);
    }
}
