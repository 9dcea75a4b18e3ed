/*
 * Plain data holder for a score summary. It carries a student count, chart entries, a table of
 * per-row score statistics, and rooms grouped under two levels of string keys. The nested
 * TrackRecord type holds one row of that table. All fields are public and set directly, with no
 * logic.
 */
package com.zenvetia.teacher.modules.main.bean;

import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;
import com.zenvetia.teacher.modules.login.beans.RoomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackRecordBean {


    /**
     * student_num : 3
     * chart : [{"yAxis":"37","xAxis":"管理员","index":0},{"yAxis":"43","xAxis":"二年级数学H","index":0},{"yAxis":"86","xAxis":"二年级普通班H","index":0},{"yAxis":"59","xAxis":"三年级数学H","index":0},{"yAxis":"71","xAxis":"三年级普通班H","index":0},{"yAxis":"66","xAxis":"四年级普通班H","index":0},{"yAxis":"52","xAxis":"四年级数学学科班1","index":0},{"yAxis":"37","xAxis":"五年级数学H","index":0},{"yAxis":"58","xAxis":"五年级普通班H","index":0},{"yAxis":"0","xAxis":"新建班级自动化测试1","index":0}]
     * table : [{"max":266,"avg":18.999998452149217,"max_score":"200/200","avg_score":"37.00","min":5,"grade":3,"cnt":2,"min_score":"180/200"}]
     */

   public Map<String,Map<String, ArrayList<RoomBean>>> teacher_rooms;
    public int student_num;
    /**
     * yAxis : 37
     * xAxis : 管理员
     * index : 0
     */

    public List<PieDataEntity> chart;
    /**
     * max : 266
     * avg : 18.999998452149217
     * name
     * num
     * max_score : 200/200
     * avg_score : 37.00
     * min : 5
     * grade : 3
     * cnt : 2
     * min_score : 180/200
     */
    public List<TrackRecord> table;

    /**
     * One table row. Scores come in two forms: numeric fields (max, min, avg) and preformatted
     * strings (max_score, min_score, avg_score).
     */
    public static class TrackRecord {
        public int max;
        public float avg;//本次平均分数
        /**
         * Held as a String rather than a number, so any sign or formatting is kept as text.
         */
        public String last_avg_diff;//平均相比较上一次 增加英文
        public String name;
        public String num;
        public String max_score;//最高分，格式为”90/100”
        public String avg_score;//平均分格式，四舍五入取整，如：98
        public int min;
        public int grade;//年级
        public int cnt;
        public String min_score;
    }


}
