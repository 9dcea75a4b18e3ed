/*
 * Base for tabbed screens built on the home frame. It always uses the activity_check_appreciation
 * layout with no fragment, adds one tab per given label in the given order, and registers itself
 * as the tab listener. Reacting to a choice is left to the subclass's onTabSelected.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.support.design.widget.TabLayout;

import com.zenvetia.teacher.R;

/**
 * A titled screen with a row of tabs over its content; picking a tab calls onTabSelected.
 */
public abstract class HomeTabsActivity extends HomeFrameActivity implements TabLayout.OnTabSelectedListener {

    private String[] mTabs;
    protected TabLayout mTabLayout;

    protected HomeTabsActivity(String title, String... tabs) {
        super(R.layout.activity_check_appreciation, title, null);
        mTabs = tabs;
    }

    @Override
    protected void initView() {
        super.initView();
        mTabLayout = findViewById(R.id.tab_layout);
        for (String tab : mTabs) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tab));
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // mTabLayout is assigned in initView, so initView must already have run. Since the
        // listener is added only after the tabs, the first tab's automatic selection during addTab
        // never reaches onTabSelected.
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
