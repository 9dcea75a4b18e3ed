/*
 * Reply for a class's self-review analysis: the status from the base response, plus totals and pie
 * entries. ReviewStudentDetailActivity prints student_total, review_num and chart.
 */
package com.zenvetia.teacher.modules.performance.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

/** A class's self-review result. */
public class GetReviewResultResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String room_name;
        public int student_total;
        public int review_num;
        public List<PieDataEntity> chart;
    }
}
