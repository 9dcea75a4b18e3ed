/*
 * Shows the app name and the installed version name under the title 关于我们, using the shared
 * personal-page layout. If the package lookup throws NameNotFoundException, the stack trace is
 * printed and the text is not set.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;

/**
 * About the app: its name and installed version.
 */
public class AboutActivity extends HomeFrameActivity {

    public AboutActivity() {
        super(R.layout.activity_personal_page, "关于我们", null);
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.app_name) + "\n版本 "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
