package com.zenvetia.teacher.modules.main.adapter;

import android.content.Context;

import com.zenvetia.teacher.R;

/**
 * The grade list under the bars: grade and level per row, same taps as ScoreStatisticAdapter.
 */
public class ScoreStatistic2Adapter extends ScoreStatisticAdapter {

    public ScoreStatistic2Adapter(Context context, int recordType) {
        super(context, 0, recordType);
        layout = R.layout.item_score_statistic2;
    }
}
