package com.zenvetia.teacher.common.views;

import android.content.Context;
import android.util.AttributeSet;

import com.easyrecyclerview.EasyRecyclerView;

/**
 * An EasyRecyclerView for use inside a scroll view: with wrap_content it takes its whole list's height.
 */
public class MyEasyRecycleView extends EasyRecyclerView {

    public MyEasyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
