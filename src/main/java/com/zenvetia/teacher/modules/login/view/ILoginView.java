package com.zenvetia.teacher.modules.login.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.login.vo.LoginResponse;

/**
 * Receives the sign-in reply, or an error notice with no details.
 */
public interface ILoginView extends IBaseView {

    void loginCallback(LoginResponse response);

    void loginError();
}
