/*
 * Two constructors: one sets student_id, year and grade; the other sets only grade, leaving
 * student_id at 0 and year null.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

/**
 * 获取标签
 */
public class GrowLabelRequest extends BaseRequest {

    public int grade;
    public String year;
    public int student_id;


    public GrowLabelRequest(int id, String year, int grade) {
        this.student_id = id;
        this.year = year;
        this.grade = grade;
    }

    public GrowLabelRequest(int grade) {
        this.grade = grade;
    }
}
