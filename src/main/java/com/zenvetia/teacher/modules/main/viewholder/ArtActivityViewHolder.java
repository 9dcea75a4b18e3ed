/*
 * Fills one row of the activity list from an ArtActivityBean. It sets the status text and color
 * from state and stage, the school or class tag, an optional image loaded through Glide, the
 * subject label, the content, the address and the start date. setData also registers a one-shot
 * layout listener that caps the title's width once the title row has been measured.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.DisplayUtil;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * Desc    : 班级活动
 */

public class ArtActivityViewHolder extends BaseViewHolder<ArtActivityBean> {
    TextView iv_otype = $(R.id.iv_otype);
    TextView tv_title = $(R.id.tv_title);
    TextView tv_tag = $(R.id.tv_tag);
    TextView tv_status = $(R.id.tv_status);
    ImageView iv_activity_img = $(R.id.iv_activity_img);
    TextView tv_activity_stype = $(R.id.tv_activity_stype);
    TextView tv_activity_content = $(R.id.tv_activity_content);
    TextView tv_activity_address = $(R.id.tv_activity_address);
    TextView tv_activity_time = $(R.id.tv_activity_time);
    LinearLayout ll_title_layout = $(R.id.ll_title_layout);

    public ArtActivityViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(final ArtActivityBean data) {
        super.setData(data);
        // Before layout, getWidth() returns 0, so the title cap is computed in a layout callback
        // rather than here. A new listener is registered on every bind.
        ll_title_layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it runs once per bind instead of
                        // on every later layout pass of the row.
                        ll_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        final int ll_width = ll_title_layout.getWidth();
                        // For example, if the row is 1080px wide and dp2px returns 210 for 70dp,
                        // the title is capped at 870px. That leaves 70dp of the row for the other
                        // views in it.
                        final int titleMaxW = ll_width - DisplayUtil.dp2px(
                                getContext(), 70);
                        tv_title.setMaxWidth(titleMaxW);
                    }
                });
        // State 2 is labelled by stage, and state 1 is shown as unpublished in grey. Any other
        // state sets nothing, so tv_status keeps the text and color of the item this holder showed
        // before.
        if (data.state == 2) {
            switch (data.stage) {
                case 1://未开始
                    tv_status.setText("未开始");
                    tv_status.setTextColor(ContextCompat.getColor(
                            getContext(), R.color.text_808080));
                    break;
                case 2://进行中
                    tv_status.setText("进行中");
                    tv_status.setTextColor(ContextCompat.getColor(
                            getContext(), R.color.blue_deep));
                    break;
                case 3://已结束
                    tv_status.setText("已结束");
                    tv_status.setTextColor(ContextCompat.getColor(
                            getContext(), R.color.tc_de5561));
                    break;
                // Stage values outside 1–3 set only the text, so the color stays as the previous
                // bind left it.
                default://已发布
                    tv_status.setText("已发布");
                    break;
            }
        } else if (data.state == 1) {
            tv_status.setText("未发布");
            tv_status.setTextColor(ContextCompat.getColor(
                    getContext(), R.color.text_808080));
        }
        tv_title.setText(data.title);
        // Only tag 9 gives the school-activity label; every other value gives the class-activity
        // label.
        if (data.tag == 9) {
            tv_tag.setText("学校活动");
        } else {
            tv_tag.setText("班级活动");
        }
        // Both branches set visibility, so a reused row never keeps an image slot meant for
        // another item.
        if (StringUtils.isEmpty(data.img_url)) {
            iv_activity_img.setVisibility(View.GONE);
        } else {
            iv_activity_img.setVisibility(View.VISIBLE);
            // The GIF check ignores case. A GIF is loaded from its own URL as an animation. Any
            // other URL gets "_400x800.jpg" appended, for example "a.png" becomes
            // "a.png_400x800.jpg", and is decoded as a still bitmap. Both paths show
            // image_load_failure_new on error.
            if (data.img_url.toLowerCase().endsWith(".gif")) {
                Glide.with(getContext()).load(data.img_url).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).
                        error(R.mipmap.image_load_failure_new).into(iv_activity_img);
            } else {
                String url = data.img_url + "_400x800.jpg";
                Glide.with(getContext()).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).
                        error(R.mipmap.image_load_failure_new).into(iv_activity_img);
            }
        }
        // Only stype 1 is labelled music; every other value falls to the art label.
        if (data.stype == 1) {
            tv_activity_stype.setText("音乐");
        } else {
            tv_activity_stype.setText("美术");
        }
        tv_activity_content.setText(data.content);
        tv_activity_address.setText("地址：" + data.address);
        // stime is in seconds. Multiplying by 1000L gives milliseconds as a long: a value such as
        // 1,500,000,000 times 1000 would overflow an int.
        tv_activity_time.setText("日期：" + CommonUtils.parseDateTime6(data.stime * 1000L));
    }
}
