/*
 * Fills a list row from an AppreciationTimeBean, copying its student number and name straight from
 * the bean's fields into two text views.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.AppreciationTimeBean;

public class AppreciationTimeViewHolder extends BaseViewHolder<AppreciationTimeBean> {

    TextView tv_stu_name = $(R.id.tv_stu_name);

    TextView tv_stu_no = $(R.id.tv_stu_no);

    TextView tv_class = $(R.id.tv_class);

    TextView tv_time = $(R.id.tv_time);

    public AppreciationTimeViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(AppreciationTimeBean data) {
        // Both texts are rewritten on every bind, so a recycled row shows only the current bean's
        // values.
        super.setData(data);
        tv_stu_no.setText(data.student_no);
        tv_stu_name.setText(data.student_name);
    }
}
