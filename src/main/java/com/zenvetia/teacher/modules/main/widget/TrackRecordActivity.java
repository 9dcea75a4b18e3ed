/*
 * Shows two fragments, the class track record and the student archives, under a tab bar kept in
 * step with a ViewPager. initView calls showPages. showPages sets the title, adds a tab for each
 * label, gives the pager a PagerAdapter over the fragments, and links the two widgets in both
 * directions.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.github.appintro.PagerAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.fragment.PersonalHistoryFragment;
import com.zenvetia.teacher.modules.main.fragment.TrackRecordFragment;

import java.util.Arrays;

/**
 * 学业档案: the class track record and the student archives, one tab each.
 */
public class TrackRecordActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_track_record);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        showPages("学业档案", new String[]{"班级追踪", "学生档案"}, TrackRecordFragment.newInstance(), PersonalHistoryFragment.newInstance());
    }

    /**
     * Tab i shows pages[i].
     */
    protected void showPages(String title, String[] tabs, Fragment... pages) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Tabs are added in array order, so tabs and pages must match in length and order for each
        // label to sit over its page.
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), Arrays.asList(pages)));
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // moves the pager when a tab is tapped. Without one of them, the two would fall out of
        // step in that direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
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
