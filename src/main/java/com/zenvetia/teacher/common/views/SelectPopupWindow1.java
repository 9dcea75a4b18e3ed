package com.zenvetia.teacher.common.views;

import android.app.Activity;

/**
 * The one-wheel picker: SelectPopupWindow with a plain addWheelView(key, items, selected).
 */
public class SelectPopupWindow1 extends SelectPopupWindow {

    public SelectPopupWindow1(Activity activity) {
        super(activity);
    }

    public void addWheelView(String key, String[] items, int selected) {
        addWheelView(key, items, false, selected);
    }
}
