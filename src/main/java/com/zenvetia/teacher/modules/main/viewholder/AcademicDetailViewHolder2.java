/*
 * Builds the same two-level progress card as the track-record holder, but from a student archive
 * score entry, where child and grandchild rows share the DetailBean type. Each bind adds one
 * progress row per child to ll_root and, inside it, one smaller row per grandchild in ll_two. Each
 * child's isShow flag holds its panel's open state across rebinds, and the fl_open click flips it
 * and animates the panel and arrow.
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
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * 学业表现信息
 */

public class AcademicDetailViewHolder2 extends BaseViewHolder<StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean> {
    //fa_name:一级父选项活动名称
    TextView tv_fa_name = $(R.id.tv_fa_name);
    //sum_socre:该父类的总分，该信息包含子栏目的分数
    TextView text_sum_socre = $(R.id.text_sum_socre);
    //my_score:打分的总分
    TextView text_my_score = $(R.id.text_my_score);
    /**
     * Receives one progress row per child of the bound entry, in list order.
     */
    LinearLayout ll_root = $(R.id.ll_root);

    public AcademicDetailViewHolder2(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean data) {
        // The loop below iterates data.getChildren() unchecked, so it must not be null; an empty
        // list leaves only the header.
        super.setData(data);
        // Appending "" turns whatever getMy_score returns into text, so a null value shows as
        // "null".
        text_my_score.setText(data.getMy_score()+"");
        text_sum_socre.setText("/" + data.getFull_score());
        tv_fa_name.setText(data.getCat_name());
        // A recycled holder still holds the rows of its last bind.
        ll_root.removeAllViews();
        //子树形节点
        for (final StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean childrenBean :

                data.getChildren()) {
            final View item_progress = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_progress, null);
            AlignTextView tv_name = item_progress.findViewById(R.id.tv_name);
            final FrameLayout fl_open = item_progress.findViewById(R.id.fl_open);
            final LinearLayout ll_two = item_progress.findViewById(R.id.ll_two);
            final LinearLayout ll_animation = item_progress.findViewById(R.id.ll_animation);
            TextView tv_score = item_progress.findViewById(R.id.tv_score);
            ProgressBar progress = item_progress.findViewById(R.id.progress);
            // Over four characters uses plain setText, otherwise setAlingText; a null name goes to
            // the second branch as "null:".
            if (childrenBean.getCat_name()!=null&&childrenBean.getCat_name().length() > 4){
                tv_name.setText(childrenBean.getCat_name() + ":");
            } else {
                tv_name.setAlingText(childrenBean.getCat_name() + ":");
            }
            // Only the text depends on whether a score is set; an empty score shows 未打分.
            if (StringUtils.isEmpty(childrenBean.getMy_score())) {
                tv_score.setText("未打分");
            } else {
                tv_score.setText(childrenBean.getMy_score() + "/" + childrenBean.getFull_score());
            }
            // Unlike the first holder, the bar is filled from the parsed strings in both cases, so
            // full score "10" and score "8" fill eight tenths.
            progress.setMax(StringUtils.parseInt(childrenBean.getFull_score()));
            progress.setProgress(StringUtils.parseInt(childrenBean.getMy_score()));
            // The saved open state is applied to every row before the grandchildren are checked:
            // 180 degrees means open, 360 closed.
            if (childrenBean.isShow()){
                ll_animation.setVisibility(View.VISIBLE);
                fl_open.setRotation(180f);
            } else {
                ll_animation.setVisibility(View.GONE);
                fl_open.setRotation(360f);
            }
            // Rows with grandchildren get an enabled, visible toggle and one grandchild row each.
            if (childrenBean.getChildren() != null && childrenBean.getChildren().size() > 0) {
                fl_open.setEnabled(true);
                fl_open.setVisibility(View.VISIBLE);
                //动态加载第三层的数据
                for (StudentArchivesScoreResponse.DataBean.ScoreListBeanXX._$1Bean.ScoreListBean.DetailBean detailBean : childrenBean.getChildren()) {
                    // Each grandchild row follows the same name-length and score rules as its
                    // parent row and is appended to ll_two.
                    View item_progress_two = LayoutInflater.from(getContext()).inflate(R.layout.item_academic_two_progress, null);
                    AlignTextView tv_name_two = item_progress_two.findViewById(R.id.tv_name);
                    ProgressBar progress_two = item_progress_two.findViewById(R.id.progress);
                    TextView tv_score_two = item_progress_two.findViewById(R.id.tv_score);
                    if(detailBean.getCat_name()!=null&&detailBean.getCat_name().length()>4){
                        tv_name_two.setText(detailBean.getCat_name() + ":");
                    }else {
                        tv_name_two.setAlingText(detailBean.getCat_name() + ":");
                    }
                    if (StringUtils.isEmpty(detailBean.getMy_score())) {
                        tv_score_two.setText("未打分");
                    } else {
                        tv_score_two.setText(detailBean.getMy_score() + "/" + detailBean.getFull_score());
                    }
                    progress_two.setMax(StringUtils.parseInt(detailBean.getFull_score()));
                    progress_two.setProgress(StringUtils.parseInt(detailBean.getMy_score()));
                    ll_two.addView(item_progress_two);
                }
            } else {
                // A leaf row's toggle is disabled, so the listener attached below receives no
                // taps, and INVISIBLE keeps its space in the row, unlike GONE in the track-record
                // holder.
                fl_open.setEnabled(false);
                fl_open.setVisibility(View.INVISIBLE);
            }
            // Attached to every row; the captured final views and bean tie each toggle to its own
            // panel, and the flag it writes is read on the next bind.
            fl_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childrenBean.isShow()){
                        childrenBean.setShow(false);
                        CommonUtils.animateNoExpanding(ll_animation);
                        CommonUtils.rotateDownImageAnimation(fl_open);
                    } else {
                        // The panel is made VISIBLE before expanding, since a closed panel was
                        // left GONE.
                        ll_animation.setVisibility(View.VISIBLE);
                        childrenBean.setShow(true);
                        CommonUtils.animateExpanding(ll_animation);
                        CommonUtils.rotateUpImageAnimation(fl_open);
                    }
                }
            });
            // Rows are appended in data.getChildren() order, after their grandchild rows are
            // built.
            ll_root.addView(item_progress);
        }
    }
}
