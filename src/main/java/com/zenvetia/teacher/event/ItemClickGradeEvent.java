package com.zenvetia.teacher.event;

/**
 * A grade row of a score statistic was tapped; gradeS is its label.
 */
public class ItemClickGradeEvent {

    public int type;
    public int grade;
    public String gradeS;

    public ItemClickGradeEvent(int type, int grade, String gradeS) {
        this.type = type;
        this.grade = grade;
        this.gradeS = gradeS;
    }
}
