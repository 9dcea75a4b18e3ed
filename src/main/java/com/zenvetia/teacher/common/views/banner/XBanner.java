/*
 * Shows one inflated view per model as pager pages, moves to the next page every 3 seconds, and
 * draws a row of page dots along the bottom. setData inflates the views, gives each a click
 * handler that reports its index, and installs a PagerAdapter over the shared mViews list. It then
 * reruns the XBannerAdapter to fill those views. The adapter can be set before or after setData,
 * because setmAdapter fills whatever views exist at the time. Auto-play starts only when there is
 * more than one page.
 */
package com.zenvetia.teacher.common.views.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-playing pager: one page inflated from the given layout per model, filled by the
 * XBannerAdapter, with a point per page along its bottom edge.
 */
public class XBanner extends ViewPager {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> mViews = new ArrayList<>();
    private List<?> mModels;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mListener;
    private boolean mPointsVisible = true;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first page after the last one: with 3 pages, item 2 goes to (2 + 1) % 3
            // = 0. Reposting itself keeps the loop going until stopAutoPlay removes it.
            setCurrentItem((getCurrentItem() + 1) % mViews.size());
            postDelayed(this, 3000);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPointsIsVisible(boolean visible) {
        mPointsVisible = visible;
    }

    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // Cancels any pending tick before the views are replaced, so a second setData call does
        // not leave two loops running.
        stopAutoPlay();
        mModels = models;
        mViews.clear();
        for (int i = 0; i < models.size(); i++) {
            // A final copy lets each page's click listener report its own index rather than the
            // loop's last value.
            final int position = i;
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(XBanner.this, position);
                    }
                }
            });
            mViews.add(view);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View objects are handed out every time; destroyItem removes each one,
                // so a view is never in the container twice.
                container.addView(mViews.get(position));
                return mViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Fills the newly inflated views with the adapter set earlier; it does nothing when no
        // adapter has been set yet.
        setmAdapter(mAdapter);
        if (mViews.size() > 1) {
            postDelayed(mAutoPlay, 3000);
        }
    }

    public void setmAdapter(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; mAdapter != null && i < mViews.size(); i++) {
            mAdapter.loadBanner(this, mModels.get(i), mViews.get(i), i);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void onPageSelected(int position) {
        setCurrentItem(position, false);
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlay);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A 3dp dot radius, converted to pixels.
        float radius = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; mPointsVisible && i < mViews.size(); i++) {
            mPaint.setColor(i == getCurrentItem() ? Color.WHITE : Color.GRAY);
            // Dot i sits (2i + 1 - n) * 2r from the centre. For example, n = 3 and r = 3 give
            // offsets -12, 0 and 12 px. Adding getScrollX keeps the dots in view as the pager
            // scrolls.
            canvas.drawCircle(getScrollX() + getWidth() / 2f + (i * 2 + 1 - mViews.size()) * radius * 2,
                    getHeight() - radius * 3, radius, mPaint);
        }
    }
}
