/*
 * Signs a teacher in. It reads the account and password, shows a waiting dialog and passes a
 * LoginRequest to LoginPresenterImpl, which answers through loginCallback or loginError. A reply
 * with code 0 and data saves the login info in AppContext, creates a task-dialog database record
 * keyed by the uid if none exists, and replaces this screen with MainActivity. Any other reply
 * shows the server's msg as a toast, and a network failure shows a fixed toast. The protocol link
 * opens ProtocolActivity.
 */
package com.zenvetia.teacher.modules.login;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.modules.login.presenter.LoginPresenterImpl;
import com.zenvetia.teacher.modules.login.view.ILoginView;
import com.zenvetia.teacher.modules.login.vo.LoginRequest;
import com.zenvetia.teacher.modules.login.vo.LoginResponse;
import com.zenvetia.teacher.modules.main.bean.TaskDialogBean;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements ILoginView {

    private EditText et_account;
    private EditText et_password;
    private LoginPresenterImpl mLoginPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initPresenter() {
        mLoginPresenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void initView() {
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tv_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ProtocolActivity.class);
            }
        });
    }

    private void login() {
        LoginRequest request = new LoginRequest();
        // The account is trimmed but the password is kept as typed, so spaces in a password count.
        request.account = et_account.getText().toString().trim();
        request.password = et_password.getText().toString();
        // If either field is empty, a toast is shown and no request is sent.
        if (StringUtils.isEmpty(request.account) || StringUtils.isEmpty(request.password)) {
            showToast("请输入账号和密码");
            return;
        }
        // The waiting dialog is shown before the request is sent, so it is up while the reply is
        // pending.
        showProgress(getResources().getString(R.string.wait_moment));
        mLoginPresenter.login(request);
    }

    @Override
    public void loginCallback(LoginResponse response) {
        // Success needs both code 0 and non-null data; code 0 with no data falls through to the
        // msg toast.
        if (response.code == 0 && response.data != null) {
            loginSuccess(response.data);
        } else {
            showToast(response.msg);
        }
    }

    @Override
    public void loginError() {
        showToast("网络连接失败，请稍后重试");
    }

    /**
     * 保存登录信息，并为该老师建一条任务、奖励、展示记录（已有则保留）
     */
    private void loginSuccess(LoginInfo info) {
        AppContext.getInstance().saveLoginInfo(info);
        TaskDialogBean taskBean = new TaskDialogBean();
        // The record key is the uid as text; for example, uid 1024 gives "1024".
        taskBean.id = String.valueOf(info.getUid());
        DbUtils taskDialogDBUtils = DBUtil.init_TASK_DIALOG_DB(this);
        try {
            // The bean is saved only when findById finds nothing, so when the same teacher signs
            // in again the existing record is kept rather than reset.
            if (taskDialogDBUtils.findById(TaskDialogBean.class, taskBean.id) == null) {
                taskDialogDBUtils.save(taskBean);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        toActivity(MainActivity.class);
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }
}
