/*
 * Exam rows for RowAdapter: the name, start time, a state label and a count of submitted papers.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;

import com.zenvetia.teacher.modules.main.bean.ExamBean;

public class ExamAdapter extends RowAdapter<ExamBean> {

    /**
     * state is used as an index here, so it must be 0, 1 or 2; state 1 picks the middle label.
     */
    private static final String[] STATES = {"未开始", "进行中", "已结束"};

    public ExamAdapter(Context context, int type) {
        super(context);
    }

    @Override
    protected String[] columns(ExamBean data) {
        return new String[]{data.name, data.start_time, STATES[data.state], "交卷" + data.student_num + "人"};
    }
}
