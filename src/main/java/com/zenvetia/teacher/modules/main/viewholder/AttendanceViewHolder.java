/*
 * Binds one attendance row and uses the previous item in the list to group rows by date.
 * Consecutive items with equal class_time show the date header only on the first of them, and the
 * later ones show a divider line instead. It also sets the subject tag, the rate ring, the
 * headcounts with the absence figure in grey, and a click that posts an AttendanceDetailEevnt
 * carrying the row's id on the shared bus.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.event.AttendanceDetailEevnt;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.modules.main.bean.AttendanceBean;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * Desc    : 考勤
 */

public class AttendanceViewHolder extends BaseViewHolder<AttendanceBean> {
    LinearLayout ll_atten_date = $(R.id.ll_atten_date);
    TextView img_item_atten_tag = $(R.id.img_item_atten_tag);
    TextView tv_item_atten_class = $(R.id.tv_item_atten_class);
    TextView tv_item_atten_date = $(R.id.tv_item_atten_date);
    DonutProgress dp_item_rate = $(R.id.dp_item_rate);
    TextView tv_item_atten_lesson = $(R.id.tv_item_atten_lesson);
    TextView tv_item_atten_total = $(R.id.tv_item_atten_total);
    TextView tv_item_atten_atten = $(R.id.tv_item_atten_atten);
    TextView tv_item_atten_unatten = $(R.id.tv_item_atten_unatten);
    View v_line = $(R.id.v_line);
    LinearLayout ll_atten_click = $(R.id.ll_atten_click);

    public AttendanceViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    /**
     * dataPre is the item just above this one, or null for the first row, which always shows its
     * date header.
     */
    @Override
    public void setData(final AttendanceBean data, AttendanceBean dataPre) {
        super.setData(data, dataPre);
        if(dataPre != null){
            // Example: if the previous item and this one both have class_time "A", this row hides
            // its header and shows v_line. If this one has "B", it shows header "B" and hides the
            // line.
            if(dataPre.class_time.equals(data.class_time)){
                ll_atten_date.setVisibility(View.GONE);
                v_line.setVisibility(View.VISIBLE);
            }else{
                ll_atten_date.setVisibility(View.VISIBLE);
                tv_item_atten_date.setText(data.class_time);
                v_line.setVisibility(View.GONE);
            }
        }else{
            ll_atten_date.setVisibility(View.VISIBLE);
            tv_item_atten_date.setText(data.class_time);
            v_line.setVisibility(View.GONE);
        }
        // Only stype 1 and 2 show a tag; other values hide it, so a reused row drops any old tag.
        if (data.stype == 1) {
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setText("音乐");
        } else if (data.stype == 2) {
            img_item_atten_tag.setVisibility(View.VISIBLE);
            img_item_atten_tag.setText("美术");
        } else {
            img_item_atten_tag.setVisibility(View.GONE);
        }
        tv_item_atten_class.setText(data.name);
        // The ring's progress is the rounded rate, while its label keeps the raw text. For
        // example, rate "87.6" gives progress 88 and the label "87.6%".
        int pro = Math.round(StringUtils.parseFloat(data.rate));
        dp_item_rate.setText(data.rate + "%");
        dp_item_rate.setProgress(pro);
        tv_item_atten_lesson.setText(data.course);
        tv_item_atten_total.setText("班级人数: " + data.student_num + "人");
        tv_item_atten_atten.setText("出勤人数: " + data.attendance + "人");
        String unattenStr = "缺勤人数: " + data.absenteeism + "人";
        SpannableString spannableString = new SpannableString(unattenStr);
        // In "缺勤人数: 3人", ": " is found at index 4. The grey span runs from index 5 to the end,
        // covering " 3人", so only the count and its unit are grey.
        int start = unattenStr.indexOf(": ");
        spannableString.setSpan(new ForegroundColorSpan(
                Color.parseColor("#7A7A7A")), start + 1,
                unattenStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_atten_unatten.setText(spannableString);
        // The listener is replaced on each bind and captures this bind's data, so a recycled row
        // posts the id of the item it now shows.
        ll_atten_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BusProvider.getBusInstance().post(new AttendanceDetailEevnt(data.id));
            }
        });
    }
}
