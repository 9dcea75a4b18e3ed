package com.zenvetia.teacher.common.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 主界面的H5提示弹窗，内容为 setPopView 给出的视图
 */
public class HaveTipsPop extends PopupWindow {

    public HaveTipsPop(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
    }

    public void setPopView(View view) {
        setContentView(view);
    }
}
