/*
 * Recycler list of ArtistSayingBean items. Every row, whatever its view type, is an
 * ArtistSayingViewHolder inflated from item_artist_saying, so how a row shows its item is decided
 * in that holder.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.modules.main.viewholder.ArtistSayingViewHolder;

public class ArtistSayingAdapter extends RecyclerArrayAdapter<ArtistSayingBean> {

    public ArtistSayingAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArtistSayingViewHolder(parent, R.layout.item_artist_saying);
    }
}
