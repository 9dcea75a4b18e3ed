/*
 * Links ILoginView to LoginModelImpl. login sends the request. On success, the reply's JSON text
 * is deserialised into a LoginResponse and passed to loginCallback; a failure becomes loginError.
 * Each override calls the TransactionListener's own handler before notifying the view.
 */
package com.zenvetia.teacher.modules.login.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.login.model.LoginModelImpl;
import com.zenvetia.teacher.modules.login.view.ILoginView;
import com.zenvetia.teacher.modules.login.vo.LoginRequest;
import com.zenvetia.teacher.modules.login.vo.LoginResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class LoginPresenterImpl extends BasePresenter<ILoginView> {

    private LoginModelImpl mLoginModel;

    public LoginPresenterImpl(ILoginView view) {
        super(view);
    }

    @Override
    public void initModel() {
        // mLoginModel is created only here, and login() needs it to be set.
        mLoginModel = new LoginModelImpl();
    }

    public void login(LoginRequest param) {
        mLoginModel.login(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base handler runs first, so its shared handling comes before the view sees
                // the result.
                super.onSuccess(data);
                mView.loginCallback(JsonUtils.deserialize(data, LoginResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.loginError();
            }
        });
    }
}
