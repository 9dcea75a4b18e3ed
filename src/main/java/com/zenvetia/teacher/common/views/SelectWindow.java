package com.zenvetia.teacher.common.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvetia.teacher.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom popup with a title, cancel and OK, and one wheel per key; getValues() gives each key's
 * chosen index. The activity is dimmed while it shows; callers restore the alpha on dismiss.
 */
public class SelectWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private LinearLayout mWheels;
    private Map<String, NumberPicker> mPickers = new HashMap<>();
    private OnClickOk mOnClickOk;
    private OnClickCancel mOnClickCancel;

    public SelectWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_select_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        setBackgroundDrawable(new ColorDrawable());
        mWheels = getContentView().findViewById(R.id.ll_wheel);
        getContentView().findViewById(R.id.tv_ok).setOnClickListener(this);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void addWheelView(String key, String[] items, int index) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(index);
        mWheels.addView(picker);
        mPickers.put(key, picker);
    }

    public void setType(String type) {
        ((TextView) getContentView().findViewById(R.id.tv_type)).setText(type);
    }

    public Map<String, Integer> getValues() {
        Map<String, Integer> values = new HashMap<>();
        for (String key : mPickers.keySet()) {
            values.put(key, mPickers.get(key).getValue());
        }
        return values;
    }

    public void setOnClickOk(OnClickOk onClickOk) {
        mOnClickOk = onClickOk;
    }

    public void setOnClickCancel(OnClickCancel onClickCancel) {
        mOnClickCancel = onClickCancel;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            mOnClickOk.dismiss();
        } else {
            mOnClickCancel.dismiss();
        }
    }

    public interface OnClickOk {
        void dismiss();
    }

    public interface OnClickCancel {
        void dismiss();
    }
}
