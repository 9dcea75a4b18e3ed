/*
 * Value holder for one grade bar: name, score_level text, gradeIndex and progress_width ints; with
 * no no-argument constructor, every instance needs all four values up front.
 */
package com.zenvetia.teacher.modules.main.bean;

public class ScoreStatisticsBean {
    public String gradeName;
    public String score_level;
    public int gradeIndex;
    public int progress_width;

    public ScoreStatisticsBean(String gradeName, String score_level, int gradeIndex, int progress_width) {
        this.gradeName = gradeName;
        this.score_level = score_level;
        this.gradeIndex = gradeIndex;
        this.progress_width = progress_width;
    }
}
