/*
 * Decides the first screen after launch. initData runs from BaseActivity.onCreate. A "bundle"
 * extra means the guide was already shown. Otherwise the sign-in state comes from the login
 * database, and a first run goes to GuideActivity instead. If getAdFile finds a cached ad that is
 * in its time window, the ad is shown for three seconds before toNextActivity runs; with no such
 * ad, toNextActivity runs at once. onDestroy cancels any pending step.
 */
package com.zenvetia.teacher;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.lidroid.xutils.exception.DbException;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.modules.guide.widget.GuideActivity;
import com.zenvetia.teacher.modules.login.LoginActivity;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.utils.SharedPreferencesUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.io.File;

/**
 * 启动页：首次运行进入介绍页，否则展示缓存的开屏广告，再进入主页或登录页。
 * 从介绍页进入时带 "bundle"{loginSuccess}，直接展示广告。
 */
public class SplashActivity extends BaseActivity {

    /**
     * Decides whether toNextActivity opens MainActivity or LoginActivity; it is set once in
     * initData.
     */
    private boolean loginSuccess;
    private final Handler handler = new Handler();
    /**
     * Kept in a field so that onDestroy can remove this exact runnable from handler.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            toNextActivity();
        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The guide hands loginSuccess back inside the "bundle" extra, the key that
        // toActivity(cls, bundle) uses. Its presence skips the first-run check, so the guide is
        // not shown twice.
        if (bundle != null) {
            loginSuccess = bundle.getBoolean("loginSuccess");
        } else {
            loginSuccess = AppContext.getInstance().getLoginInfoFromDb() != null;
            // The flag is cleared before leaving, so the guide appears only on the first launch
            // that has no bundle.
            if ((boolean) SharedPreferencesUtils.getParam(this, "first_run", true)) {
                SharedPreferencesUtils.setParam(this, "first_run", false);
                startActivity(new Intent(this, GuideActivity.class).putExtra("loginSuccess", loginSuccess));
                finish();
                return;
            }
        }
        File ad = getAdFile();
        if (ad == null) {
            toNextActivity();
        } else {
            ((ImageView) findViewById(R.id.iv_splash)).setImageBitmap(BitmapFactory.decodeFile(ad.getPath()));
            // After 3000 ms toNextActivity runs, unless onDestroy has removed the runnable first.
            handler.postDelayed(next, 3000);
        }
    }

    /**
     * 与 GuideActivity 相同的规则：图片已缓存，且 show_type 为 1 或当前时间在 start_time..end_time（秒）内
     */
    private File getAdFile() {
        SplashAdBean adBean = null;
        try {
            adBean = DBUtil.init_AD_DB(this).findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (adBean == null || StringUtils.isEmpty(adBean.image1)) {
            return null;
        }
        // The cached file name is the text after image1's last "/". An image1 ending in
        // "/ad/b.jpg" maps to G.APP_SPLASH + "b.jpg".
        File file = new File(G.APP_SPLASH + adBean.image1.substring(adBean.image1.lastIndexOf("/") + 1));
        long currentTime = System.currentTimeMillis();
        // start_time and end_time are in seconds; multiplying by 1000L compares them with the
        // clock in milliseconds using long arithmetic, so start_time 100 becomes 100000. A
        // show_type of 1 ignores the window.
        boolean inTime = adBean.show_type == 1
                || (currentTime >= adBean.start_time * 1000L && currentTime <= adBean.end_time * 1000L);
        return inTime && file.exists() ? file : null;
    }

    private void toNextActivity() {
        toActivity(loginSuccess ? MainActivity.class : LoginActivity.class);
        finish();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onDestroy() {
        // Without this, leaving during the ad would still start the next screen after the splash
        // is gone.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
