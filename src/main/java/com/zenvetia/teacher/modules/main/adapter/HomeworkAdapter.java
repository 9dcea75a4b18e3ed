/*
 * Homework rows for RowAdapter: the homework name, class name, records done over records expected
 * (for example "12/30"), and the deadline.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;

import com.zenvetia.teacher.modules.main.bean.HomeworkBean;

public class HomeworkAdapter extends RowAdapter<HomeworkBean> {

    public HomeworkAdapter(Context context) {
        super(context);
    }

    @Override
    protected String[] columns(HomeworkBean data) {
        return new String[]{data.homeworks_name, data.room_name, data.record_num + "/" + data.record_nums, data.deadline_time};
    }
}
