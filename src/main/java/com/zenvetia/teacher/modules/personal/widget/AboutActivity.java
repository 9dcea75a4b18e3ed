package com.zenvetia.teacher.modules.personal.widget;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;

/**
 * About the app: its name and installed version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal_page);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        try {
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.app_name) + "\n版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
