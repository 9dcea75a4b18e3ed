/*
 * Shows one student's learning-record row: name, student number, and the score result. When
 * my_total_score is present, it shows "earned/full" with the earned part in color. When it is
 * empty, it shows the no-data label instead. Each branch sets the visibility of both views, so a
 * reused row never shows both.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ClassTrackRecordBean;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * Desc    : 班级追踪学习记录
 */

public class ClassTrackRecordViewHolder extends BaseViewHolder<ClassTrackRecordBean.TrackRecordBean> {
    TextView tv_item_class_track_record_name = $(R.id.tv_item_class_track_record_name);
    TextView tv_item_class_track_record_nodata = $(R.id.tv_item_class_track_record_nodata);
    TextView tv_item_class_track_record_stu_no = $(R.id.tv_item_class_track_record_stu_no);
    TextView tv_item_class_track_record_stu_score = $(R.id.tv_item_class_track_record_stu_score);

    public ClassTrackRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ClassTrackRecordBean.TrackRecordBean data) {
        super.setData(data);
        tv_item_class_track_record_name.setText(data.name);
        if (!StringUtils.isEmpty(data.my_total_score)) {
            tv_item_class_track_record_nodata.setVisibility(View.GONE);
            tv_item_class_track_record_stu_score.setVisibility(View.VISIBLE);
            String scoreStr = data.my_total_score + "/" + data.full_score;
            SpannableString spannableString = new SpannableString(scoreStr);
            // The span runs from 0 to the first "/". For example, "85/100" colors "85" and leaves
            // "/100" in the default color.
            int endIndex = scoreStr.indexOf("/");
            spannableString.setSpan(new ForegroundColorSpan(
                    Color.parseColor("#0098be")),
                    0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_item_class_track_record_stu_score.setText(spannableString);
        } else {
            tv_item_class_track_record_nodata.setVisibility(View.VISIBLE);
            tv_item_class_track_record_stu_score.setVisibility(View.GONE);
        }
        tv_item_class_track_record_stu_no.setText(data.student_no);
    }
}
