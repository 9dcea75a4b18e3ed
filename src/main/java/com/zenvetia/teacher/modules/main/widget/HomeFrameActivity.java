/*
 * Base for screens that differ only in layout, title and an optional fragment. Subclasses pass
 * these three to the constructor. The inherited steps then set the layout, write the title into
 * tv_title, add the fragment to fl_content and make iv_back finish the activity. Subclasses that
 * override initView or initEvent call super to keep this wiring.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;

/**
 * A screen of the given layout with a title, a back button and optionally a page in fl_content.
 */
public abstract class HomeFrameActivity extends BaseActivity {

    private int mLayout;
    private String mTitle;
    /**
     * Null leaves fl_content empty for the subclass to fill.
     */
    private Fragment mPage;

    protected HomeFrameActivity(int layout, String title, Fragment page) {
        mLayout = layout;
        mTitle = title;
        mPage = page;
    }

    @Override
    protected void initContentView() {
        setContentView(mLayout);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        // The layout must contain tv_title and iv_back, and also fl_content whenever a page is
        // given.
        if (mPage != null) {
            fragmentManager.beginTransaction().add(R.id.fl_content, mPage).commit();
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
    }
}
