/*
 * Fills one artist-saying row from an ArtistSayingBean. It loads the picture through Glide,
 * choosing animated or still decoding by file suffix. It then sets the title, the dash-prefixed
 * subtitle, the creation date, the lecturer, the content, and the like and view counts. Finally it
 * picks a gray or red like icon from the supported flag.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.utils.CommonUtils;

public class ArtistSayingViewHolder extends BaseViewHolder<ArtistSayingBean> {
    ImageView iv_img = $(R.id.iv_artist_say_img);
    TextView tv_title = $(R.id.tv_artist_say_title);
    TextView tv_sub_title = $(R.id.tv_artist_say_sub_title);
    TextView tv_time = $(R.id.tv_artist_say_time);
    TextView tv_artist = $(R.id.tv_artist_say_artist);
    TextView tv_content = $(R.id.tv_artist_say_content);
    TextView tv_zan = $(R.id.tv_artist_say_zan);
    ImageView iv_artist_say = $(R.id.iv_artist_say);
    TextView view_count = $(R.id.tv_view_count);

    public ArtistSayingViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ArtistSayingBean data) {
        super.setData(data);
        // The ".gif" suffix check is case-insensitive. Both branches cache all variants on disk.
        if (data.image.toLowerCase().endsWith(".gif")) {
            Glide.with(getContext()).
                    load(data.image).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(iv_img);
        } else {
            Glide.with(getContext()).
                    load(data.image).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(iv_img);
        }
        tv_title.setText(data.title);
        if (data.hide != null && data.hide.size() > 0 && data.hide.size() == 4) {
        }
        tv_sub_title.setText("——" + data.sub_title);
        // create_time is in seconds and becomes milliseconds as a long before date formatting.
        tv_time.setText(CommonUtils.parseDate(data.create_time * 1000L));
        tv_artist.setText("讲师:" + data.expert);
        tv_content.setText(data.content);
        tv_zan.setText(String.valueOf(data.like_num));
        view_count.setText(data.visited_num + "次浏览");
        // "0" shows the gray icon and "1" the red one. Any other value leaves the icon from the
        // previous bind.
        switch (data.supported) {
            case "0":
                iv_artist_say.setImageResource(R.mipmap.gray_zan);
                break;
            case "1":
                iv_artist_say.setImageResource(R.mipmap.red_zan);
                break;
        }
    }
}
