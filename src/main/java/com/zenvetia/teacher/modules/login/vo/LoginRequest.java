/*
 * Body of the login POST: the account and password, filled in by LoginActivity.
 */
package com.zenvetia.teacher.modules.login.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class LoginRequest extends BaseRequest {
    public String account;
    public String password;
}
