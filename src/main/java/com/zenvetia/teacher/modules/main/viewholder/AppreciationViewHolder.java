/*
 * Binds one appreciation task to a list row: numeric codes become a subject label and a colored
 * status, the name, class, progress count and deadline are filled as text, and a tap on the
 * content area posts a GotoAppreciationDetailEvent carrying the bean to the event bus.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.GotoAppreciationDetailEvent;
import com.zenvetia.teacher.modules.main.bean.AppreciationBean;

/**
 * 赏识教育列表
 */

public class AppreciationViewHolder extends BaseViewHolder<AppreciationBean> {

    View llContent = $(R.id.ll_content);

    TextView tvType = $(R.id.tv_type);

    TextView tvName = $(R.id.tv_name);

    TextView tvClass = $(R.id.tv_class);

    TextView tvProgress = $(R.id.tv_progress);

    TextView tvDueTime = $(R.id.tv_due_time);

    TextView tvState = $(R.id.tv_state);

    public AppreciationViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(final AppreciationBean data) {
        super.setData(data);
        // stype 1, 2 and 3 map to 音乐, 美术 and 综合; any other value sets nothing, so a recycled row
        // keeps the label from its previous bean.
        switch (data.stype) {
            case 1:
                tvType.setText("音乐");
                break;
            case 2:
                tvType.setText("美术");
                break;
            case 3:
                tvType.setText("综合");
                break;
        }
        // record_over 1 to 3 picks both the status text and its color; other values leave both as
        // they were.
        switch (data.record_over) {
            case 1:
                tvState.setText("进行中");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_73b5fc));
                break;
            case 2:
                tvState.setText("已完成");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_8fff60));
                break;
            case 3:
                tvState.setText("已结束");
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.tc_b4b4b4));
                break;
        }
        tvName.setText(data.name);
        tvClass.setText("班级: " + data.grade);
        // Shown as record_num over record_nums, so 3 and 10 read "3/10".
        tvProgress.setText(data.record_num + "/" + data.record_nums);
        tvDueTime.setText("截止时间: " + data.deadline_time);
        // A new listener replaces the old one on each bind and captures this bean, which is why
        // data is final; the event carries it to subscribers of the bus.
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new GotoAppreciationDetailEvent(data));
            }
        });
    }


}
