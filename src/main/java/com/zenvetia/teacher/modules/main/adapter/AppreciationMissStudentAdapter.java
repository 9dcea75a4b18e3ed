/*
 * Recycler list of AppreciationMissStudentBean items. Each row is drawn by
 * AppreciationMissStudentViewHolder on item_home_row, the same layout RowAdapter uses. The view
 * type is ignored, so all rows share that one holder and layout.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.AppreciationMissStudentBean;
import com.zenvetia.teacher.modules.main.viewholder.AppreciationMissStudentViewHolder;

public class AppreciationMissStudentAdapter extends RecyclerArrayAdapter<AppreciationMissStudentBean> {

    public AppreciationMissStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppreciationMissStudentViewHolder(parent, R.layout.item_home_row);
    }
}
