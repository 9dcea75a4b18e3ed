/*
 * Assigns homework by sending a LayoutHomeworkRequest to URLs.LAYOUTHOMEWORK through the inherited
 * get helper; the caller learns the outcome only through the listener it passes.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkRequest;

/**
 * 布置作业
 *
 */
public class LayoutHomeworkModelImpl extends BaseModel {

    public void layoutHomeworkData(LayoutHomeworkRequest param,TransactionListener mTransactionListener) {
        get(URLs.LAYOUTHOMEWORK,param,mTransactionListener);

    }


}
