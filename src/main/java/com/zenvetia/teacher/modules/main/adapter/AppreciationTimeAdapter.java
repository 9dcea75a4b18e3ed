/*
 * Recycler list of AppreciationTimeBean items. Each row is drawn by AppreciationTimeViewHolder on
 * item_home_row, the layout RowAdapter also uses. The view type is ignored, so all rows share that
 * one holder and layout.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.AppreciationTimeBean;
import com.zenvetia.teacher.modules.main.viewholder.AppreciationTimeViewHolder;

public class AppreciationTimeAdapter extends RecyclerArrayAdapter<AppreciationTimeBean> {

    public AppreciationTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppreciationTimeViewHolder(parent, R.layout.item_home_row);
    }
}
