/*
 * Login reply: the base code and msg, plus the teacher's LoginInfo in data.
 */
package com.zenvetia.teacher.modules.login.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.login.model.LoginInfo;

public class LoginResponse extends CallbackBaseResponse {
    public LoginInfo data;
}
