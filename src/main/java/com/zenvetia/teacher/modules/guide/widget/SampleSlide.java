/*
 * One intro slide that inflates the layout passed to newInstance; on the intro4 slide only, a tap
 * anywhere on the page leaves the intro. newInstance puts the layout id and loginSuccess into the
 * fragment arguments, and onCreate reads them back from there. The tap runs the same routing as
 * GuideActivity, but queries the ad database at tap time. It opens SplashActivity when a cached ad
 * is due, and otherwise MainActivity or LoginActivity depending on the login state. It then
 * finishes the hosting activity.
 */
package com.zenvetia.teacher.modules.guide.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.appintro.LastPageClickCallback;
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
 * 介绍页面
 */

public class SampleSlide extends Fragment {

    private static final String ARG_LAYOUT_RES_ID = "layoutResId";

    private LastPageClickCallback mClickCallback;
    private int layoutResId;
    boolean loginSuccess = false;
    private SplashAdBean mAdBean;

    /**
     * onCreate reads exactly these two argument keys back, so slides should be made through this
     * factory.
     */
    public static SampleSlide newInstance(int layoutResId, boolean loginSuccess) {
        SampleSlide sampleSlide = new SampleSlide();
        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_RES_ID, layoutResId);
        args.putBoolean("loginSuccess", loginSuccess);
        sampleSlide.setArguments(args);
        return sampleSlide;
    }

    public void setClickCallback(LastPageClickCallback clickCallback) {
        this.mClickCallback = clickCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("loginSuccess")) {
            loginSuccess = getArguments().getBoolean("loginSuccess");
        }
        if (getArguments() != null && getArguments().containsKey(ARG_LAYOUT_RES_ID)) {
            layoutResId = getArguments().getInt(ARG_LAYOUT_RES_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(layoutResId, container, false);
        // The listener sits on the slide's root view, so the whole page is the tap target; on
        // every slide except intro4 the tap does nothing.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutResId == R.layout.intro4) {
                    loadMainActivity();
                }
            }
        });
        return v;
    }

    private void loadMainActivity() {
        DbUtils adDBUtils = DBUtil.init_AD_DB(getActivity());
        try {
            // A thrown DbException is only printed; if no record loads, mAdBean stays null and the
            // tap goes straight to toNextActivity.
            mAdBean = adDBUtils.findFirst(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (mAdBean != null && !StringUtils.isEmpty(mAdBean.image1)) {
            int lastStrIndex = mAdBean.image1.lastIndexOf("/");
            // The file looked for under G.APP_SPLASH is named after the last path part of image1,
            // so "x/y/ad.jpg" gives "ad.jpg".
            String fileName = mAdBean.image1.substring(lastStrIndex + 1);
            File file = new File(G.APP_SPLASH + fileName);
            Bundle bundle = new Bundle();
            bundle.putBoolean("loginSuccess", loginSuccess);
            if (mAdBean.show_type == 1) {
                if (file.exists()) {
                    Intent intent = new Intent(getContext(), SplashActivity.class);
                    // The bundle holding loginSuccess is attached as one nested extra under the
                    // key "bundle".
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    toNextActivity();
                }
            } else {
                long currentTime = System.currentTimeMillis();
                if (file.exists()) {
                    // Seconds are scaled to milliseconds and both bounds count: start_time 50 and
                    // end_time 60 accept 50000 through 60000 ms.
                    if (currentTime <= mAdBean.end_time*1000L && currentTime >= mAdBean.start_time*1000L) {
                        Intent intent = new Intent(getContext(), SplashActivity.class);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                        getActivity().finish();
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
            Intent intent = new Intent(getContext(), MainActivity.class);
            startActivity(intent);
            // getActivity() is the hosting intro activity; finishing it means Back from the next
            // screen does not return to the intro.
            getActivity().finish();
        } else {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }
}
