/*
 * Shows each student who answered wrongly as a row of three columns: the name, the student number,
 * and the answer prefixed with 答案: (answer B gives "答案: B").
 */
package com.zenvetia.teacher.modules.practice.adapter;

import android.content.Context;

import com.zenvetia.teacher.modules.main.adapter.RowAdapter;
import com.zenvetia.teacher.modules.practice.beans.WrongAnswerStudentBean;

public class WrongAnswerStudentsAdapter extends RowAdapter<WrongAnswerStudentBean> {

    public WrongAnswerStudentsAdapter(Context context) {
        super(context);
    }

    @Override
    protected String[] columns(WrongAnswerStudentBean data) {
        return new String[]{data.name, data.student_no, "答案: " + data.answer};
    }
}
