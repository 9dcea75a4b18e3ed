package com.zenvetia.teacher.common.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.login.beans.RoomBean;
import com.zenvetia.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom wheel picker. Each wheel is keyed by its label; getValues gives the chosen index per label.
 */
public class SelectPopupWindow extends PopupWindow {

    public interface OnClickOk {
        void dismiss();
    }

    public interface OnClickCancel {
        void dismiss();
    }

    private Activity mActivity;
    private LinearLayout mWheels;
    private TextView mTitle;
    private Map<String, NumberPicker> mPickers = new LinkedHashMap<>();

    public SelectPopupWindow(Activity activity) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_select_wheel, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        mWheels = getContentView().findViewById(R.id.ll_wheels);
        mTitle = getContentView().findViewById(R.id.tv_pop_title);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void addWheelView(String key, String[] items, boolean cyclic, int selected) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setItems(picker, items);
        picker.setWrapSelectorWheel(cyclic);
        picker.setValue(selected);
        mWheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mPickers.put(key, picker);
    }

    /**
     * Two linked wheels: "年级" over grades and "班级" over the rooms of the chosen grade.
     */
    public void addGradeClass(final String[] grades, int selectedGrade, int selectedClass,
                              final Map<String, ArrayList<RoomBean>> rooms) {
        addWheelView("年级", grades, false, selectedGrade);
        addWheelView("班级", roomNames(rooms, grades[selectedGrade]), false, selectedClass);
        mPickers.get("年级").setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setItems(mPickers.get("班级"), roomNames(rooms, grades[newVal]));
            }
        });
    }

    private String[] roomNames(Map<String, ArrayList<RoomBean>> rooms, String grade) {
        ArrayList<RoomBean> list = rooms.get(CommonUtils.getGradeIndexByString(grade));
        if (list == null || list.isEmpty()) return new String[]{""};
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) names[i] = list.get(i).getName();
        return names;
    }

    private void setItems(NumberPicker picker, String[] items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
    }

    public void setType(String title) {
        mTitle.setText(title);
    }

    public void setOnClickOk(final OnClickOk onClickOk) {
        getContentView().findViewById(R.id.tv_pop_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOk.dismiss();
            }
        });
    }

    public void setOnClickCancel(final OnClickCancel onClickCancel) {
        getContentView().findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCancel.dismiss();
            }
        });
    }

    public Map<String, Integer> getValues() {
        Map<String, Integer> values = new HashMap<>();
        for (Map.Entry<String, NumberPicker> e : mPickers.entrySet()) values.put(e.getKey(), e.getValue().getValue());
        return values;
    }

    /** Dims the screen behind the popup; the callers restore alpha 1 when it is dismissed. */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.6f;
        mActivity.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }
}
