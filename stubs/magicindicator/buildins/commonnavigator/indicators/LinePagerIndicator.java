// Stand-in for the MagicIndicator library's LinePagerIndicator: a line under the current tab title that follows scrolling.
package magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer[] mColors = {Color.BLACK};
    private float mLineHeight;
    private float mLineWidth;
    private List<View> mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** 0 makes the line as wide as the title. */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float positionOffset) {
        mTitles = titles;
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.isEmpty() || mColors.length == 0) {
            return;
        }
        int last = mTitles.size() - 1;
        View from = mTitles.get(Math.min(mPosition, last));
        View to = mTitles.get(Math.min(mPosition + 1, last));
        float fromCenter = (from.getLeft() + from.getRight()) / 2f;
        float center = fromCenter + ((to.getLeft() + to.getRight()) / 2f - fromCenter) * mOffset;
        // The library sizes the line by mode, using lineWidth only in MODE_EXACTLY, and blends
        // colours while scrolling; this stub uses lineWidth whenever above 0 and one colour per
        // position.
        float width = mLineWidth > 0 ? mLineWidth : from.getWidth() + (to.getWidth() - from.getWidth()) * mOffset;
        mPaint.setColor(mColors[Math.min(mPosition, last) % mColors.length]);
        canvas.drawRect(center - width / 2, getHeight() - mLineHeight, center + width / 2, getHeight(), mPaint);
    }
}
