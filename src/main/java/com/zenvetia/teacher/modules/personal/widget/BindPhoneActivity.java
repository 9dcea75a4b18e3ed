/*
 * Lets the teacher enter a phone number, prefilled from the stored login info. On 绑定 it writes the
 * number into that login info, saves it, posts a BindPhoneEvent carrying the number, shows a toast
 * and closes. An empty or blank entry only shows a toast asking for the number. No request is sent
 * from here, so the number is kept only in the saved LoginInfo.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;
import android.widget.EditText;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.event.BindPhoneEvent;
import com.zenvetia.teacher.modules.login.model.LoginInfo;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * 绑定手机号：保存到本地登录信息，并通知个人中心
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText et_phone;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        et_phone = findViewById(R.id.et_phone);
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        if (loginInfo != null) {
            // The field stays empty when no login info is stored.
            et_phone.setText(loginInfo.getPhone());
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so an entry of only spaces counts as empty.
                String phone = et_phone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // The login info is read again at tap time, so the save writes onto the latest
                // stored copy.
                LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
                loginInfo.setPhone(phone);
                AppContext.getInstance().saveLoginInfo(loginInfo);
                sendEvent(new BindPhoneEvent(phone));
                showToast("绑定成功");
                finish();
            }
        });
    }
}
