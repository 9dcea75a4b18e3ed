/*
 * Shows a four-slide intro and then sends the user on. init loads the first splash-ad record from
 * the ad database once and adds the slides, passing each one the login result. Skip, done and a
 * left swipe on the last page all lead to loadMainActivity. That method opens SplashActivity when
 * a cached ad image exists and the ad is due; otherwise toNextActivity opens MainActivity after a
 * successful login, or LoginActivity if there was none. Every path finishes this activity.
 */
package com.zenvetia.teacher.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;

import com.github.appintro.AppIntro;
import com.github.appintro.LastPageSwipeLeftCallback;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.SplashActivity;
import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.common.db.DBUtil;
import com.zenvetia.teacher.modules.login.LoginActivity;
import com.zenvetia.teacher.modules.main.bean.SplashAdBean;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.utils.StringUtils;

import java.io.File;

/**
 * 介绍页
 */

public class GuideActivity extends AppIntro implements LastPageSwipeLeftCallback {

    /**
     * Read from the launching intent's "loginSuccess" extra; it defaults to false, which routes to
     * the login screen.
     */
    boolean loginSuccess = false;
    private SplashAdBean mAdBean;
    private DbUtils adDBUtils;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adDBUtils = DBUtil.init_AD_DB(this);
        // If the query throws, the error is only printed and mAdBean stays null, so the routing
        // later goes straight to toNextActivity.
        try {
            mAdBean = adDBUtils.findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        loginSuccess = getIntent().getBooleanExtra("loginSuccess", false);
        addSlide(SampleSlide.newInstance(R.layout.intro, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro2, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro3, loginSuccess));
        addSlide(SampleSlide.newInstance(R.layout.intro4, loginSuccess));
        setLastPageSwipeLeftCallback(this);
    }

    @Override
    public void onSkipPressed() {
        loadMainActivity();
    }

    @Override
    public void onNextPressed() {

    }

    @Override
    public void onDonePressed() {
        loadMainActivity();
    }

    @Override
    public void onSlideChanged() {

    }

    private void loadMainActivity() {
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            // The cached file name is the part after the last slash: "a/b/ad.png" gives "ad.png";
            // with no slash lastIndexOf returns -1 and the whole string is used.
            int lastStrIndex = mAdBean.image1.lastIndexOf("/");
            String fileName = mAdBean.image1.substring(lastStrIndex + 1);
            File file = new File(G.APP_SPLASH + fileName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            // With show_type 1 the ad shows whenever its file is cached; with any other value the
            // current time must also fall inside the ad's window.
            if (mAdBean.show_type == 1) {
                if (file.exists()) {
                    toActivity(SplashActivity.class, bundle);
                    finish();
                } else {
                    toNextActivity();
                }
            } else {
                long currentTime = System.currentTimeMillis();
                if (file.exists()) {
                    // start_time and end_time are in seconds and are scaled to milliseconds; both
                    // ends count, so start 100 and end 200 accept times from 100000 through 200000
                    // ms.
                    if (currentTime <= mAdBean.end_time*1000L && currentTime >= mAdBean.start_time*1000L) {
                        toActivity(SplashActivity.class, bundle);
                        finish();
                    } else {
                        toNextActivity();
                    }
                } else {
                    toNextActivity();
                }
            }
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity () {
        if (loginSuccess) {
            toActivity(MainActivity.class);
            finish();
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void swipeLeftCallback() {
        loadMainActivity();
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }
}
