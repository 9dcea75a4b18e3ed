/*
 * Builds a three-tab screen: a ViewPager of ExamLibraryFragment pages with a MagicIndicator title
 * strip kept in step with it. initView does all the wiring: it fills the pager, gives the
 * navigator an adapter that makes one title view per tab and one underline indicator, binds the
 * strip to the pager, and hooks up the back and filter buttons. Tabs and pages are matched only by
 * position, so the titles array and the fragment list must keep the same order and length.
 */
package com.zenvetia.teacher.modules.exam;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.Bind;

import com.github.appintro.PagerAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.modules.main.widget.ExamLibraryFilterActivity;
import com.zenvetia.teacher.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import magicindicator.MagicIndicator;
import magicindicator.ViewPagerHelper;
import magicindicator.buildins.commonnavigator.CommonNavigator;
import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 考试卷库
 */

public class ExamListActivity extends BaseActivity {

    /**
     * Filled in by the generated view binder from R.id.view_pager; initView uses it straight away,
     * so binding must happen before initView runs.
     */
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_exam_list);
    }

    @Override
    public void initPresenter() {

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
        // Page order is tab order: position 0 holds getInstance(2) under the first title, and
        // position 2 holds getInstance(0) under the last.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExamLibraryFragment.getInstance(2));
        fragments.add(ExamLibraryFragment.getInstance(1));
        fragments.add(ExamLibraryFragment.getInstance(0));
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild a fragment's view.
        mViewPager.setOffscreenPageLimit(3);
        // Indexed by the same positions as the fragments, and getCount returns this array's
        // length, so a new page needs a new title here too.
        final String[] titles = {"系统卷库", "本校共享", "我的收藏"};
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(Color.parseColor("#707070"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#73B5FC"));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a title jumps the pager to that tab; index is final so the
                        // listener can capture it.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#73B5FC"));
                indicator.setLineHeight(DisplayUtil.dp2px(getResources(), 2));
                indicator.setLineWidth(DisplayUtil.dp2px(getResources(), 30));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the navigator's width instead of laying them out
        // as a scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the strip, so the selected colour and
        // the underline follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        findViewById(R.id.img_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ExamLibraryFilterActivity.class);
            }
        });
    }
}
