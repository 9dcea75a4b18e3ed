/*
 * Shows a tabbed appreciation report for one id. Three fragments are built from that id and kept
 * in a list whose order matches the three tabs, and selecting a tab swaps which fragment is
 * visible in fl_content. initData reads the id from the intent's "bundle" extra and builds the
 * list. initView adds the tabs and shows the first fragment, and initEvent connects tab selection
 * to switchContent. currentFragment is the state these steps share and names the fragment last
 * shown.
 */
package com.zenvetia.teacher.modules.appreciation;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.base.BaseFragment;

import java.util.ArrayList;

public class CheckAppreciationActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout mTablayout;
    /**
     * Index i holds the fragment for tab i, so tab positions from onTabSelected index straight
     * into it. It is built once, and a later initData call keeps the existing list.
     */
    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_appreciation);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing id falls back to 0 and is still passed to all three fragments.
        int id = bundle.getInt("id", 0);
        if (fragments == null) {
            fragments = new ArrayList<>();
            AppreciationPandectFragment fragment1 = AppreciationPandectFragment.newInstance(id);
            fragments.add(fragment1);

            AppreciationTimeFragment fragment2 = AppreciationTimeFragment.newInstance(id);
            fragments.add(fragment2);

            AppreciationMissStudentFragment fragment3 = AppreciationMissStudentFragment.newInstance(id);
            fragments.add(fragment3);

        }
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTablayout.addTab(mTablayout.newTab().setText("总览"));
        mTablayout.addTab(mTablayout.newTab().setText("详细赏析时长"));
        mTablayout.addTab(mTablayout.newTab().setText("未提交名单"));
        // Needs the fragments list to be filled by initData first. The first tab's fragment is
        // added without hiding anything because nothing is shown yet.
        currentFragment = fragments.get(0);
        fragmentManager.beginTransaction().add(R.id.fl_content, currentFragment).commit();
    }

    @Override
    protected void initEvent() {

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tab position 1 picks the second fragment, matching the order in which
                // the tabs were added.
                BaseFragment fragment = fragments.get(tab.getPosition());
                switchContent(currentFragment, fragment);

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /***
     * 切换Fragment
     *
     * @param fromFragment
     * @param toFragment
     */
    public void switchContent(BaseFragment fromFragment, BaseFragment toFragment) {
        // Selecting the fragment that is already shown does nothing, so no transaction is
        // committed.
        if (currentFragment != toFragment) {
            currentFragment = toFragment;
            if (!toFragment.isAdded()) {
                //先判断是否被add过
                // 隐藏当前的fragment，add下一个到Activity中
                fragmentManager.beginTransaction().remove(toFragment).commitAllowingStateLoss();
                // The old fragment is hidden rather than removed. Returning to it later therefore
                // goes through the show branch instead of being added again.
                fragmentManager.beginTransaction().hide(fromFragment).add(R.id.fl_content,
                        toFragment).commitAllowingStateLoss();
            } else if (toFragment.isAdded()) {
                //隐藏当前的fragment，显示下一个
                fragmentManager.beginTransaction().hide(fromFragment).show(toFragment).commitAllowingStateLoss();
            }
        }
    }
}
