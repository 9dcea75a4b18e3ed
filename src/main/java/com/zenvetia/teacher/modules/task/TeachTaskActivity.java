/*
 * Keeps three tab pages in mPages, in tab order, and shows only the current one in fl_content.
 * initView selects the tab named by the bundle, adds that page and records it in mCurrent. A later
 * tab selection hides mCurrent, then either shows the chosen page if it was already added or adds
 * it the first time. Pages are hidden rather than removed, so a page's fragment instance is reused
 * on return.
 */
package com.zenvetia.teacher.modules.task;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeTabsActivity;

/**
 * 教学任务, opening on the bundle's "initialIndex": exam 0 (also without a bundle), homework 1,
 * appreciation 2.
 */
public class TeachTaskActivity extends HomeTabsActivity {

    /**
     * Index i is the page for tab i, in the same order as the tab titles passed to the
     * constructor.
     */
    private Fragment[] mPages = {new ExamFragment(), new HomeworkFragment(), new AppreciationFragment()};
    /**
     * The page now visible, which is the one the next tab change hides.
     */
    private Fragment mCurrent;

    public TeachTaskActivity() {
        super("教学任务", "考试", "作业", "欣赏");
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int index = bundle == null ? 0 : bundle.getInt("initialIndex");
        mTabLayout.getTabAt(index).select();
        mCurrent = mPages[index];
        fragmentManager.beginTransaction().add(R.id.fl_content, mCurrent).commit();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment page = mPages[tab.getPosition()];
        FragmentTransaction transaction = fragmentManager.beginTransaction().hide(mCurrent);
        // A page already in the container is only shown again, so it is not added a second time.
        if (page.isAdded()) {
            transaction.show(page);
        } else {
            transaction.add(R.id.fl_content, page);
        }
        transaction.commit();
        mCurrent = page;
    }
}
