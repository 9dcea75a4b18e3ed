/*
 * Summary reply for one record: a grade string, pie chart slices, total and finish counts, and gz,
 * average, max and min time figures. Every figure is a plain int, so any fraction of a second is
 * lost.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class GetAppreciationPandectResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String grade;
        public List<PieDataEntity> chart;
        public int total;
        public int finish;
        public int gz_time; // the times are in seconds
        public int avg_time;
        public int max_time;
        public int min_time;
    }
}
