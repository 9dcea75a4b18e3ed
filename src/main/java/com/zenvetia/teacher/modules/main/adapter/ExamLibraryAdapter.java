package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.viewholder.ExamLibraryViewHolder;

/**
 * Exam paper rows. type tags the rows' bus events.
 */
public class ExamLibraryAdapter extends RecyclerArrayAdapter<ExamLibraryBean> {

    private int type;

    public ExamLibraryAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamLibraryViewHolder(parent, R.layout.item_exam_library, type);
    }

    /** Drops the row of the paper with this id, once the server has deleted it. */
    public void removePaper(int id) {
        for (ExamLibraryBean bean : getAllData()) {
            if (bean.id == id) {
                getAllData().remove(bean);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
