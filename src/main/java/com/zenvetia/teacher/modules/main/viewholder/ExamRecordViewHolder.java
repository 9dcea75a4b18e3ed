/*
 * Binds one exam-record row. It shows the score, parsed from text and passed through
 * getIntFromFloat with "分" appended, and the creation time as given. The title is the record name,
 * or a fixed self-selected-exam label when the name is empty. A subject label and badge come from
 * stype.
 */
package com.zenvetia.teacher.modules.main.viewholder;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.ExamRecordBean;
import com.zenvetia.teacher.utils.StringUtils;

public class ExamRecordViewHolder extends BaseViewHolder<ExamRecordBean> {
    TextView ctv_index = $(R.id.ctv_index);
    TextView tv_date = $(R.id.tv_date);
    TextView tv_ranking_right = $(R.id.tv_ranking_right);
    TextView tv_practice_type = $(R.id.tv_practice_type);

    public ExamRecordViewHolder(ViewGroup parent, @LayoutRes int res) {
        super(parent, res);
    }

    @Override
    public void setData(ExamRecordBean data) {
        super.setData(data);
        // The score arrives as a string and is parsed to a float before formatting, so the display
        // depends on how StringUtils parses and converts it.
        float score = StringUtils.parseFloat(data.score);
        tv_ranking_right.setText(StringUtils.getIntFromFloat(score)+ "分");
        tv_date.setText(data.create_time);
        // An empty name falls back to the fixed label, so no row is left without a title.
        if (StringUtils.isEmpty(data.name)) {
            ctv_index.setText("自选考试");
        } else {
            ctv_index.setText(data.name);
        }
        // Only stype 1–3 have a label and badge; other values clear those of the previous bind.
        switch (data.stype) {
            case 1:
                tv_practice_type.setText("音乐");
                tv_practice_type.setBackgroundResource(R.mipmap.act_music);
                break;
            case 2:
                tv_practice_type.setText("美术");
                tv_practice_type.setBackgroundResource(R.mipmap.act_art);
                break;
            case 3:
                tv_practice_type.setText("综合");
                tv_practice_type.setBackgroundResource(R.mipmap.act_complex);
                break;
            default:
                tv_practice_type.setText("");
                tv_practice_type.setBackgroundResource(0);
                break;
        }
    }
}
