/*
 * Cells of item_main_grid, whose root must be a TextView because getView casts the base result to
 * one. Each cell shows the item's name with its imageRes drawable above the text at intrinsic
 * size. The constructor passes no list, so items are added through ArrayAdapter's own methods.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.MainGridTypeBean;

public class MainGridAdapter extends ArrayAdapter<MainGridTypeBean> {

    public MainGridAdapter(Context context) {
        super(context, R.layout.item_main_grid);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        view.setCompoundDrawablesWithIntrinsicBounds(0, getItem(position).imageRes, 0, 0);
        return view;
    }
}
