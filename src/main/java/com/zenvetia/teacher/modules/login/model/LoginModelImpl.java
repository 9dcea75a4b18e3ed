/*
 * Sends the login request as a POST to URLs.login through BaseModel.post, and hands the reply or
 * failure to the given TransactionListener.
 */
package com.zenvetia.teacher.modules.login.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.login.vo.LoginRequest;

/***
 *登录
 */
public class LoginModelImpl extends BaseModel {

    public void login(LoginRequest param, TransactionListener mTransactionListener) {
        post(URLs.login, param, mTransactionListener);
    }
}
