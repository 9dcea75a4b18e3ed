/*
 * Loads the message page's list by sending a GetSysMessageRequest to URLs.getSysMessageList
 * through the inherited get helper; the outcome comes back only via the listener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageRequest;

/***
 * 获取消息页面 的所有消息数据
 *
 */

public class GetSysMessageModelImpl extends BaseModel{


    public void getSysMessageData(GetSysMessageRequest param, TransactionListener mTransactionListener) {
        get(URLs.getSysMessageList,param,mTransactionListener);

    }
}
