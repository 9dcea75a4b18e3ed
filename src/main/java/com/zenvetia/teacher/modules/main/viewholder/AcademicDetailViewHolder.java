/*
 * Renders one scored category as a card: the header shows its name and score over full score, each
 * child category becomes an inflated progress row in ll_root, and each child's own children become
 * smaller rows in that row's ll_two. A child's panel open state lives on the child bean through
 * isShow/setShow, so rebinding the same data restores each panel and arrow angle. Tapping fl_open
 * flips that flag and runs the CommonUtils expand or collapse and arrow animations.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.common.views.AlignTextView;
import com.zenvetia.teacher.modules.main.bean.ClassTrackRecordBean;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

import java.util.List;

/**
 * 学业表现信息详情页面查看器
 */

public class AcademicDetailViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean.ScoreDetail> {
    //fa_name:一级父选项活动名称
    TextView tv_fa_name = $(R.id.tv_fa_name);
    //sum_socre:该父类的总分，该信息包含子栏目的分数
    TextView text_sum_socre = $(R.id.text_sum_socre);
    //my_score:打分的总分
    TextView text_my_score = $(R.id.text_my_score);
    /**
     * Holds one inflated progress row per child category of the bound item, in list order.
     */
    LinearLayout ll_root = $(R.id.ll_root);

    public AcademicDetailViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ClassTrackRecordBean.TrackRecordBean.ScoreDetail data) {
        // data.getChildren() is iterated below without a null check, so it must not be null; an
        // empty list leaves the card with only its header.
        super.setData(data);
        text_my_score.setText(data.getMy_score());
        text_sum_socre.setText("/" + data.getFull_score());
        tv_fa_name.setText(data.getCat_name());
        // A recycled holder still holds the rows of its last bind.
        ll_root.removeAllViews();
        //子树形节点
        for (final ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail childrenBean : data.getChildren()) {
            View item_progress = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            final FrameLayout fl_open = item_progress.findViewById(R.id.fl_open);
            final LinearLayout ll_two = item_progress.findViewById(R.id.ll_two);
            final LinearLayout ll_animation = item_progress.findViewById(R.id.ll_animation);
            AlignTextView tv_name = item_progress.findViewById(R.id.tv_name);
            TextView tv_score = item_progress.findViewById(R.id.tv_score);
            ProgressBar progress = item_progress.findViewById(R.id.progress);
            // Names of more than four characters use plain setText and shorter ones
            // AlignTextView.setAlingText; a null name takes the short branch and shows as "null:"
            // because string concatenation renders null that way.
            if (childrenBean.getCat_name() != null && childrenBean.getCat_name().length() > 4) {
                tv_name.setText(childrenBean.getCat_name() + ":");
            } else {
                tv_name.setAlingText(childrenBean.getCat_name() + ":");
            }
            // An empty score shows 未打分 with an empty bar on a 0 to 100 scale; otherwise the bar's
            // max is the full score and its progress the own score, so score "7" of full score
            // "10" reads "7/10" and fills seven tenths of the bar.
            if (StringUtils.isEmpty(childrenBean.getMy_score())) {
                tv_score.setText("未打分");
                progress.setMax(100);
                progress.setProgress(0);
            } else {
                tv_score.setText(childrenBean.getMy_score() + "/" + childrenBean.getFull_score());
                progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));
                progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));
            }
            final List<ClassTrackRecordBean.TrackRecordBean.ScoreDetail.ChildDetail.DownChild> downChildren = childrenBean.children;
            // Without grandchildren the toggle is removed from layout with GONE and gets no
            // listener, so the row cannot be expanded.
            if (downChildren == null || downChildren.size() == 0) {
                fl_open.setVisibility(View.GONE);
            } else {
                fl_open.setVisibility(View.VISIBLE);
                // Panel visibility and arrow angle come from the saved flag, not the last
                // animation: 180 degrees when open, 360 (the same look as 0) when closed.
                if (childrenBean.isShow()) {
                    ll_animation.setVisibility(View.VISIBLE);
                    fl_open.setRotation(180f);
                } else {
                    ll_animation.setVisibility(View.GONE);
                    fl_open.setRotation(360f);
                }
                //动态加载第三层的数据
                for (int i = 0; i < downChildren.size(); i++) {
                    // Each grandchild gets a fresh row appended to this child's ll_two, using the
                    // same name-length and empty-score rules as its parent row.
                    View item_progress_two = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tv_name2 = item_progress_two.findViewById(R.id.tv_name);
                    TextView tv_score2 = item_progress_two.findViewById(R.id.tv_score);
                    ProgressBar progress2 = item_progress_two.findViewById(R.id.progress);
                    if (downChildren.get(i).getCat_name() != null && downChildren.get(i).getCat_name().length() > 4) {
                        tv_name2.setText(downChildren.get(i).getCat_name() + ":");
                    } else {
                        tv_name2.setAlingText(downChildren.get(i).getCat_name() + ":");
                    }
                    if (StringUtils.isEmpty(downChildren.get(i).getMy_score())) {
                        tv_score2.setText("未打分");
                        progress2.setMax(100);
                        progress2.setProgress(0);
                    } else {
                        tv_score2.setText(downChildren.get(i).getMy_score() + "/" + downChildren.get(i).getFull_score());
                        progress2.setMax(StringUtils.parseInt(downChildren.get(i).getFull_score()));
                        progress2.setProgress(StringUtils.parseInt(downChildren.get(i).getMy_score()));
                    }
                    ll_two.addView(item_progress_two);
                }
                // The listener captures this row's final views and bean, so each row toggles only
                // its own panel, and the flag it writes is read again on the next bind.
                fl_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing: the flag is cleared first, then the panel collapses and the
                        // arrow turns down through CommonUtils.
                        if (childrenBean.isShow()) {
                            childrenBean.setShow(false);
                            CommonUtils.animateNoExpanding(ll_animation);
                            CommonUtils.rotateDownImageAnimation(fl_open);
                        } else {
                            // Opening: the panel was GONE while closed, so it is made VISIBLE
                            // before the expand animation runs on it.
                            ll_animation.setVisibility(View.VISIBLE);
                            childrenBean.setShow(true);
                            CommonUtils.animateExpanding(ll_animation);
                            CommonUtils.rotateUpImageAnimation(fl_open);
                        }
                    }
                });
            }
            // The row is added only after its grandchildren are built, so ll_root keeps the order
            // of data.getChildren().
            ll_root.addView(item_progress);
        }
    }
}
