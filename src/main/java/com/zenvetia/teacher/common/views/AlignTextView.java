package com.zenvetia.teacher.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A label whose short text, set through setAlingText, is spread evenly over the view's width.
 */
public class AlignTextView extends AppCompatTextView {

    private boolean align;

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlingText(String text) {
        setText(text);
        align = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (!align || text.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float gap = (width - paint.measureText(text, 0, text.length())) / (text.length() - 1);
        float x = getPaddingLeft();
        for (int i = 0; i < text.length(); i++) {
            canvas.drawText(text, i, i + 1, x, getBaseline(), paint);
            x += paint.measureText(text, i, i + 1) + gap;
        }
    }
}
