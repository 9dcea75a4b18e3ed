/*
 * Lists score statistics per grade. Each row shows the grade name and the score level, or a fixed
 * placeholder when the level is empty. Where the layout has a track view, the track is set to
 * maxWidth and the bar inside it to progress_width pixels. Tapping a row posts ItemClickGradeEvent
 * on the shared bus with the record type and the grade's index and name. layout is protected, so a
 * subclass can swap the row layout.
 */
package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.adapter.BaseViewHolder;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.ItemClickGradeEvent;
import com.zenvetia.teacher.modules.main.bean.ScoreStatisticsBean;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * One bar per grade, progress_width long on a maxWidth track. A tapped row posts
 * ItemClickGradeEvent with this adapter's record type.
 */
public class ScoreStatisticAdapter extends RecyclerArrayAdapter<ScoreStatisticsBean> {

    private final int maxWidth;
    /**
     * Read each time a holder is created, so a subclass must set it before the first row is
     * created, as ScoreStatistic2Adapter does in its constructor.
     */
    protected int layout = R.layout.item_score_statistic;

    public ScoreStatisticAdapter(Context context, int maxWidth, final int recordType) {
        super(context);
        this.maxWidth = maxWidth;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ScoreStatisticsBean bean = getItem(position);
                // recordType is captured by the listener when the adapter is built, so every event
                // from this adapter carries that same type.
                BusProvider.getBusInstance().post(new ItemClickGradeEvent(recordType, bean.gradeIndex, bean.gradeName));
            }
        });
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<ScoreStatisticsBean>(parent, layout) {
            @Override
            public void setData(ScoreStatisticsBean data) {
                ((TextView) $(R.id.tv_name)).setText(data.gradeName);
                ((TextView) $(R.id.tv_level)).setText(StringUtils.isEmpty(data.score_level) ? "暂无评分" : data.score_level);
                View track = $(R.id.fl_track);
                // Layouts without fl_track skip bar sizing, so the maxWidth of 0 passed by
                // ScoreStatistic2Adapter is never used.
                if (track != null) {
                    track.getLayoutParams().width = maxWidth;
                    // Both widths are raw pixels applied to the layout params before the next
                    // layout pass; a bar of 120 on a 240 track fills half of it.
                    $(R.id.v_bar).getLayoutParams().width = data.progress_width;
                }
            }
        };
    }
}
