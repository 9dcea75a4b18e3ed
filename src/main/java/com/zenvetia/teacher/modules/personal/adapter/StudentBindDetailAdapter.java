/*
 * Adapter that binds each StudentBindBean to an item_student_bind row showing the grade with the
 * class name and the bind counts. Each row's three buttons post an event carrying that row's bean
 * on the shared bus; the adapter itself opens no screen.
 */
package com.zenvetia.teacher.modules.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.GotoClassSudentDetailEevnt;
import com.zenvetia.teacher.event.GotoClassSudentPracticeEevnt;
import com.zenvetia.teacher.event.GotoClassSudentTestEevnt;
import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;

/**
 * One row per class: its binding rate, and buttons posting the bind-detail, test and practice events.
 */
public class StudentBindDetailAdapter extends RecyclerArrayAdapter<StudentBindBean> {

    public StudentBindDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(parent);
    }

    /**
     * Views are looked up once per holder through $ and reused each time the row is bound.
     */
    static class BindViewHolder extends BaseViewHolder<StudentBindBean> {
        TextView tv_class_name = $(R.id.tv_class_name);
        TextView tv_bind_rate = $(R.id.tv_bind_rate);

        BindViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_student_bind);
        }

        @Override
        public void setData(final StudentBindBean data) {
            // Grade and name are joined with no separator; grade "G3" and name "A" show as "G3A".
            tv_class_name.setText(data.grade + data.name);
            // For example, 20 bound of 40 with conversion_rate "50" shows "已绑定: 20/40人  绑定率: 50%".
            tv_bind_rate.setText("已绑定: " + data.bind_num + "/" + data.student_num + "人  绑定率: " + data.conversion_rate + "%");
            // Listeners are set again on every bind, replacing those of the bean last shown in
            // this recycled row, so each click carries the current bean.
            $(R.id.tv_bind_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBusInstance().post(new GotoClassSudentDetailEevnt(data));
                }
            });
            $(R.id.tv_class_test).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBusInstance().post(new GotoClassSudentTestEevnt(data));
                }
            });
            $(R.id.tv_class_practice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getBusInstance().post(new GotoClassSudentPracticeEevnt(data));
                }
            });
        }
    }
}
