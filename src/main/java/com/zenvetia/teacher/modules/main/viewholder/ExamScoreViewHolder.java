/*
 * Binds one student's row in the class-tracking exam list. It copies the student number, name,
 * room name and score string straight into their TextViews, with no formatting or checks in
 * between.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.common.views.RoundPointView;
import com.zenvetia.teacher.modules.main.bean.ExamScoreBean;

/**
 * Desc    : 班级追踪 考试
 */

public class ExamScoreViewHolder extends BaseViewHolder<ExamScoreBean.StudentScore> {
    private String penMissColor = "#FF8128";
    private String compMissColor = "#58aacb";
    TextView tv_item_exam_score_stu_no = $(R.id.tv_item_exam_score_stu_no);
    TextView tv_item_exam_score_stu_name = $(R.id.tv_item_exam_score_stu_name);
    TextView tv_item_exam_score_stu_class = $(R.id.tv_item_exam_score_stu_class);
    TextView tv_item_exam_score_stu_score = $(R.id.tv_item_exam_score_stu_score);
    RoundPointView v_item_exam_score_stu_state = $(R.id.v_item_exam_score_stu_state);

    public ExamScoreViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ExamScoreBean.StudentScore data) {
        super.setData(data);
        tv_item_exam_score_stu_no.setText(data.student_no);
        tv_item_exam_score_stu_name.setText(data.name);
        tv_item_exam_score_stu_class.setText(data.room_name);
        // score is set as a string exactly as received, so any rounding or unit must already be in
        // the data.
        tv_item_exam_score_stu_score.setText(data.score);
    }
}
