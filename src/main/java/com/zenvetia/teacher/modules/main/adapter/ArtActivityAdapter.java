/*
 * Creates an ArtActivityViewHolder on item_art_activity for every ArtActivityBean row. The view
 * type is ignored, so how each item is bound and shown is decided entirely in that holder.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;
import com.zenvetia.teacher.modules.main.viewholder.ArtActivityViewHolder;

/**
 * 美术活动列表
 */
public class ArtActivityAdapter extends RecyclerArrayAdapter<ArtActivityBean> {

    public ArtActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtActivityViewHolder(parent, R.layout.item_art_activity);
    }
}
