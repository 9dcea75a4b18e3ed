/*
 * Reply for a class's test-score analysis. ReviewStudentDetailActivity prints its total and its
 * average, highest and lowest scores, all three kept as text, then lists the chart entries.
 */
package com.zenvetia.teacher.modules.performance.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

/** A class's test-score analysis. */
public class PerformanceAnalysisResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String room_name;
        public int student_total;
        public List<PieDataEntity> chart;
        public String avg_score;
        public String max_score;
        public String min_score;
    }
}
