package com.zenvetia.teacher.event;

/**
 * Assign the exam paper exam_id as homework; type is the list type of the row that posted it.
 */
public class ExamLayoutHomeworkEevnt {

    public int exam_id;
    public String name;
    public int type;

    public ExamLayoutHomeworkEevnt(int exam_id, String name, int type) {
        this.exam_id = exam_id;
        this.name = name;
        this.type = type;
    }
}
