/*
 * Draws mDataList as a pie on a square centred in the view, giving each slice an angle
 * proportional to its share of the summed values, then writes the number set by setTotalP in the
 * middle. startAnimation moves mProgress from 0 to 1 and redraws on each frame, so the slices grow
 * clockwise from the top. mProgress starts at 1, so a chart that is never animated is drawn
 * complete. setDataList redraws at once, but setTotalP does not, so the total should be set before
 * the list is given or the animation starts.
 */
package com.zenvetia.teacher.common.views.chartView.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

/**
 * The entities' values in their colours, swept in by startAnimation, with the total in the middle.
 */
public class PieChart extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PieDataEntity> mDataList;
    private int mTotal;
    /**
     * Fraction from 0 to 1 of every slice's full sweep; 1 draws the whole pie.
     */
    private float mProgress = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalP(int total) {
        mTotal = total;
    }

    public void setCanClick(boolean canClick) {
        setClickable(canClick);
    }

    public void setDataList(List<PieDataEntity> dataList) {
        mDataList = dataList;
        invalidate();
    }

    public void startAnimation(int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame scales every sweep: at 0.5, a slice worth a quarter of the sum spans
                // 45 degrees instead of 90.
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDataList == null) {
            return;
        }
        float sum = 0;
        for (PieDataEntity entity : mDataList) {
            sum += entity.getValue();
        }
        // Half the shorter side less an 8 px margin: a 400 x 300 view gives a radius of 142.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8;
        mRect.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        // Canvas angles run clockwise from 3 o'clock, so -90 starts the first slice at 12 o'clock.
        float start = -90;
        for (PieDataEntity entity : mDataList) {
            // Values 30 and 10 sum to 40, so at full progress the first slice sweeps 270 degrees
            // and the second 90.
            float sweep = entity.getValue() / sum * 360 * mProgress;
            // The colour must be a string Color.parseColor accepts, such as "#RRGGBB"; anything
            // else throws IllegalArgumentException during drawing.
            mPaint.setColor(Color.parseColor(entity.getColor()));
            canvas.drawArc(mRect, start, sweep, true, mPaint);
            start += sweep;
        }
        mPaint.setColor(Color.DKGRAY);
        // Text is a quarter of the radius high, and its baseline is moved down a tenth of the
        // radius so the digits sit about on the centre.
        mPaint.setTextSize(radius / 4);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(mTotal), mRect.centerX(), mRect.centerY() + radius / 10, mPaint);
    }
}
