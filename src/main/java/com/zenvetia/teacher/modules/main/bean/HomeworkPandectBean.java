/*
 * Homework counterpart of ExamPandectBean: a deadline replaces the start and end times, two int
 * counts chaoshi_student and anshi_student are added, and pass rate and scores stay strings.
 */
package com.zenvetia.teacher.modules.main.bean;

import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class HomeworkPandectBean {
    public String grade;
    public List<PieDataEntity> chart;
    public int student_total;
    public int done_student_total;
    public int status;
    public String deadline_time;
    public int chaoshi_student;
    public int anshi_student;
    public int pass_num;
    public String pass_rate;
    public String homeworks_score;
    public String avg_score;
    public String max_score;
    public String min_score;
    public String pass_score;
}
