/*
 * Model with two class-binding requests: the bind summary and one class's bind detail. Each
 * request goes to the base model's get call with its own URL and the caller's listener.
 */
package com.zenvetia.teacher.modules.personal.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindRequest;

public class ClassBindModelImpl extends BaseModel {

    public void getClassBindInfo(ClassBindRequest param, TransactionListener mTransactionListener) {
        get(URLs.getClassBindInfo, param, mTransactionListener);
    }

    /**
     * Separate from getClassBindInfo only in its request type and URL; the listener handling is
     * the same.
     */
    public void getClassBindDetail(ClassBindDetailRequest param, TransactionListener mTransactionListener) {
        get(URLs.getClassBindDetail, param, mTransactionListener);
    }
}
