/*
 * Weekly homework summary: the date range, the homework count and the average score, with the
 * dates and the score kept as text.
 */
package com.zenvetia.teacher.modules.performance.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class WeekHomeWorkAnalysisResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String start_date;
        public String end_date;
        public int homework_num;
        public String avg_score;
    }
}
