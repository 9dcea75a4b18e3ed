package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.DelExamPaperEvent;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.model.GetExamLibraryModelImpl;
import com.zenvetia.teacher.modules.main.viewholder.ExamLibraryViewHolder;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperResponse;
import com.zenvetia.teacher.utils.JsonUtils;
import com.zenvetia.teacher.utils.Toast;

/**
 * Exam paper rows. type tags the rows' bus events. While its list is on screen the adapter deletes
 * its own papers (cate 0) when their row's delete button posts a DelExamPaperEvent of this type.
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

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                BusProvider.getBusInstance().register(ExamLibraryAdapter.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                BusProvider.getBusInstance().unregister(ExamLibraryAdapter.this);
            }
        });
    }

    @Subscribe
    public void delExamPaper(DelExamPaperEvent event) {
        for (final ExamLibraryBean bean : getAllData()) {
            if (event.type == type && bean.id == event.id && bean.cate == 0) {
                DelExamPaperRequest request = new DelExamPaperRequest();
                request.id = bean.id;
                request.type = bean.cate;
                new GetExamLibraryModelImpl().delExamPaper(request, new TransactionListener() {
                    @Override
                    public void onSuccess(String data) {
                        DelExamPaperResponse response = JsonUtils.deserializeWithNull(data, DelExamPaperResponse.class);
                        if (response.code == 0) {
                            getAllData().remove(bean);
                            notifyDataSetChanged();
                        }
                        Toast.makeText(mContext, response.msg, 0).show();
                    }
                });
                return;
            }
        }
    }
}
