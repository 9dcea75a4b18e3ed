/*
 * Binds each StudentArchiveBean in the adapter's list to one row inflated from item_home_row,
 * copying its name, student number and room name into three TextViews by id.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.StudentArchiveBean;

/**
 * The students of the archive list: name, student number and class.
 */
public class StudentArchiveAdapter extends RecyclerArrayAdapter<StudentArchiveBean> {

    public StudentArchiveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One anonymous holder is made per created row, and setData rewrites all three TextViews
        // each time, so a reused row never keeps text from an earlier student.
        return new BaseViewHolder<StudentArchiveBean>(parent, R.layout.item_home_row) {
            @Override
            public void setData(StudentArchiveBean data) {
                ((TextView) $(R.id.tv_stu_name)).setText(data.name);
                ((TextView) $(R.id.tv_stu_no)).setText(data.student_no);
                ((TextView) $(R.id.tv_class)).setText(data.room_name);
            }
        };
    }
}
