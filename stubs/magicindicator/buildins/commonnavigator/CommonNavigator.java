// Stand-in for the MagicIndicator library's CommonNavigator: a row of tab titles with an indicator drawn over it.
package magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelected;
    private int mScrollPosition;
    private float mScrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    /** Adjust mode spreads the titles evenly over the full width. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        // The library puts the titles in a HorizontalScrollView unless in adjust mode; this stub
        // uses a plain LinearLayout that never scrolls.
        LinearLayout container = new LinearLayout(getContext());
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(getContext(), i);
            container.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitles.add(title);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(mSelected);
        onPageScrolled(mScrollPosition, mScrollOffset);
    }

    public void onPageScrolled(int position, float positionOffset) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitles, position, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        for (int i = 0; i < mTitles.size(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
    }
}
