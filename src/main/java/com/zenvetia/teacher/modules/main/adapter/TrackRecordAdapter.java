/*
 * Fills one item_track_record row per TrackRecordBean.TrackRecord by building six strings and
 * writing them into the row's children by position.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.bean.TrackRecordBean;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * One table row per grade: grade, students, tested, average (with the change on last year), highest, lowest.
 */
public class TrackRecordAdapter extends RecyclerArrayAdapter<TrackRecordBean.TrackRecord> {

    public TrackRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<TrackRecordBean.TrackRecord>(parent, R.layout.item_track_record) {
            @Override
            public void setData(TrackRecordBean.TrackRecord data) {
                // The change on last year is appended in parentheses only when present: avg_score
                // "82.5" with last_avg_diff "+3" gives "82.5(+3)", and with an empty one just
                // "82.5".
                String avg = data.avg_score + (StringUtils.isEmpty(data.last_avg_diff) ? "" : "(" + data.last_avg_diff + ")");
                // Array order is column order by child index; String.valueOf turns cnt into text
                // whatever its type.
                String[] texts = {data.name, data.num, String.valueOf(data.cnt), avg, data.max_score, data.min_score};
                // The item root must be a ViewGroup whose first six children are TextViews, else
                // getChildAt yields null or the cast fails.
                ViewGroup row = (ViewGroup) itemView;
                for (int i = 0; i < texts.length; i++) {
                    ((TextView) row.getChildAt(i)).setText(texts[i]);
                }
            }
        };
    }
}
