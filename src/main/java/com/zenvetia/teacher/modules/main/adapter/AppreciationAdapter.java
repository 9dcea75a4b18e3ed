/*
 * Recycler list of AppreciationBean items. Every row, whatever its view type, is an
 * AppreciationViewHolder inflated from item_appreciation, so how a row shows its item is decided
 * in that holder.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.AppreciationBean;
import com.zenvetia.teacher.modules.main.viewholder.AppreciationViewHolder;

public class AppreciationAdapter extends RecyclerArrayAdapter<AppreciationBean> {

    public AppreciationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppreciationViewHolder(parent, R.layout.item_appreciation);
    }
}
