// Stand-in for the app's AppIntro fork: a full-screen slide pager with skip, page dots and next/done buttons.
package com.github.appintro;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvetia.teacher.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends BaseActivity {
    private static final String KEY_PAGER_ID = "appintro_pager_id";
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<View> mDots = new ArrayList<>();
    private ViewPager mPager;
    private TextView mSkip;
    private TextView mNext;
    private LastPageSwipeLeftCallback mSwipeLeftCallback;
    private boolean mDragOnLast;

    public abstract void init(@Nullable Bundle savedInstanceState);

    public abstract void onSkipPressed();

    public abstract void onNextPressed();

    public abstract void onDonePressed();

    public abstract void onSlideChanged();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        mPager = new ViewPager(this);
        // The id is kept across recreation so the pager finds its restored slide fragments again.
        int pagerId = savedInstanceState != null ? savedInstanceState.getInt(KEY_PAGER_ID) : 0;
        mPager.setId(pagerId != 0 ? pagerId : ViewCompat.generateViewId());
        root.addView(mPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x33000000);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (48 * density), Gravity.BOTTOM));
        mSkip = addButton(bar, "跳过");
        LinearLayout dots = new LinearLayout(this);
        dots.setGravity(Gravity.CENTER);
        bar.addView(dots, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mNext = addButton(bar, "下一步");
        setContentView(root);

        init(savedInstanceState);

        for (int i = 0; i < mFragments.size(); i++) {
            View dot = new View(this);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (8 * density), (int) (8 * density));
            params.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            dots.addView(dot, params);
            mDots.add(dot);
        }
        mSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed();
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLastPage()) {
                    onDonePressed();
                } else {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    onNextPressed();
                }
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (position < mFragments.size() - 1) {
                    mDragOnLast = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                mDragOnLast = false;
                updateBar();
                onSlideChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A drag that starts on the last page and settles there without moving back is a
                // swipe left past the end.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDragOnLast = isLastPage();
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mDragOnLast) {
                    mDragOnLast = false;
                    if (mSwipeLeftCallback != null) {
                        mSwipeLeftCallback.swipeLeftCallback();
                    }
                }
            }
        });
        mPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments));
        updateBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPager != null) {
            outState.putInt(KEY_PAGER_ID, mPager.getId());
        }
    }

    public void addSlide(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void setLastPageSwipeLeftCallback(LastPageSwipeLeftCallback callback) {
        mSwipeLeftCallback = callback;
    }

    private TextView addButton(LinearLayout bar, String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        bar.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    private boolean isLastPage() {
        return mPager.getCurrentItem() == mFragments.size() - 1;
    }

    private void updateBar() {
        int current = mPager.getCurrentItem();
        for (int i = 0; i < mDots.size(); i++) {
            ((GradientDrawable) mDots.get(i).getBackground()).setColor(i == current ? Color.WHITE : 0x80FFFFFF);
        }
        mSkip.setVisibility(isLastPage() ? View.INVISIBLE : View.VISIBLE);
        mNext.setText(isLastPage() ? "完成" : "下一步");
    }
}
