/*
 * Binds one exam-paper row inside a SwipeMenuLayout. It shows the subject badge, a name padded by
 * an invisible prefix, the textbook, the save time, the grade and semester, and the full score
 * with difficulty. Three buttons post bus events: delete posts DelExamPaperEvent, tapping the
 * content posts GotoExamDetailEvent, and the layout-homework view posts ExamLayoutHomeworkEevnt.
 * Each goes through NoDoubleClickListener, and each event carries the type given at construction.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.common.NoDoubleClickListener;
import com.zenvetia.teacher.common.views.SwipeMenuLayout;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.DelExamPaperEvent;
import com.zenvetia.teacher.event.ExamLayoutHomeworkEevnt;
import com.zenvetia.teacher.event.GotoExamDetailEvent;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.utils.StringUtils;

public class ExamLibraryViewHolder extends BaseViewHolder<ExamLibraryBean> {
    TextView tv_item_exam_reel_type = $(R.id.tv_item_exam_reel_type);
    TextView tv_item_exam_reel_name = $(R.id.tv_item_exam_reel_name);
    TextView tv_item_exam_reel_book = $(R.id.tv_item_exam_reel_book);
    TextView tv_item_exam_reel_date = $(R.id.tv_item_exam_reel_date);
    TextView tv_item_exam_reel_grade = $(R.id.tv_item_exam_reel_grade);
    TextView tv_score_difficulty = $(R.id.tv_score_difficulty);
    RelativeLayout rel_layout = $(R.id.rel_item_layout_homework);
    SwipeMenuLayout sml_exam = $(R.id.sml_exam);
    Button btnDelete = $(R.id.btnDelete);
    LinearLayout ll_content = $(R.id.ll_content);
    TextView tv_layout = $(R.id.tv_layout_work);
    /**
     * Set once in the constructor and the same for every item this holder binds. It is passed
     * unchanged into all three posted events.
     */
    private int type;

    public ExamLibraryViewHolder(ViewGroup parent, @LayoutRes int res, int type) {
        super(parent, res);
        this.type = type;
    }

    @Override
    public void setData(final ExamLibraryBean data) {
        super.setData(data);
        // Only cate 0 rows can be swiped open to reach btnDelete; swiping is switched off for
        // every other cate.
        if (data.cate == 0) {
            sml_exam.setSwipeEnable(true);
        } else {
            sml_exam.setSwipeEnable(false);
        }
        // The homework-layout area is hidden only when question_conf and its art offline config
        // are both non-null. Every other case shows it.
        if (data.question_conf != null) {
            if (data.question_conf.getArt_offline_conf() != null) {
                rel_layout.setVisibility(View.GONE);
            } else {
                rel_layout.setVisibility(View.VISIBLE);
            }
        } else {
            rel_layout.setVisibility(View.VISIBLE);
        }
        // Only stype 1–3 set the badge. Other values leave the text and background from the item
        // previously bound to this holder.
        switch (data.stype) {
            case 1:
                tv_item_exam_reel_type.setText("音乐");
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.bg_act_label);
                break;
            case 2:
                tv_item_exam_reel_type.setText("美术");
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.bg_act_label);
                break;
            case 3:
                tv_item_exam_reel_type.setText("综合");
                tv_item_exam_reel_type.setBackgroundResource(R.drawable.bg_act_label);
                break;
        }
        // The span color is transparent, so the two-character prefix keeps its space but stays
        // invisible before the name. The span covers indices 0–1.
        SpannableStringBuilder span = new SpannableStringBuilder("名称" + data.name);
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_item_exam_reel_name.setText(span);
        tv_item_exam_reel_book.setText("适用教材: " + StringUtils.getBookType(data.paper_range));
        tv_item_exam_reel_date.setText("保存时间: " + data.create_time);
        // Grade and semester text are joined with "|" between them.
        tv_item_exam_reel_grade.setText("适用年级: " + StringUtils.getGradeStr(data.grade) + "|" + StringUtils.getSemeType(data.semester));
        // The full-score text and the difficulty text are separated by four spaces.
        tv_score_difficulty.setText("满分: " +
                StringUtils.getExamSubjectScore(data.subject_score, data.subject_total) + "    " +
                StringUtils.getDifficulty(data.difficult));
        // All three listeners are created anew on each bind and capture the current data, so
        // events carry the id, name or bean of the item now shown.
        btnDelete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new DelExamPaperEvent(data.id, type));
            }
        });
        ll_content.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new GotoExamDetailEvent(data, type));
            }
        });
        tv_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                BusProvider.getBusInstance().post(new ExamLayoutHomeworkEevnt(data.id, data.name, type));
            }
        });
    }
}
