/*
 * Shows one student who missed an exam. The class text is year_grade followed directly by
 * classname with no separator, and the name and student number are set as given.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.MissExamStudentBean;

public class ExamMissViewHolder extends BaseViewHolder<MissExamStudentBean> {
    TextView tv_item_exam_miss_class = $(R.id.tv_item_exam_miss_class);
    TextView tv_item_exam_miss_name = $(R.id.tv_item_exam_miss_name);
    TextView tv_item_exam_miss_account = $(R.id.tv_item_exam_miss_account);

    public ExamMissViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(MissExamStudentBean data) {
        super.setData(data);
        tv_item_exam_miss_class.setText(data.year_grade + data.classname);
        tv_item_exam_miss_name.setText(data.name);
        tv_item_exam_miss_account.setText(data.student_no);
    }
}
