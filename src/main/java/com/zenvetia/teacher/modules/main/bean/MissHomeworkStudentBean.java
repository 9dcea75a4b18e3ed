/*
 * Like MissExamStudentBean's fields, plus student_id text and an int homeworks_id.
 */
package com.zenvetia.teacher.modules.main.bean;

public class MissHomeworkStudentBean {
    public String student_id;
    public int homeworks_id;
    public String student_no;
    public String name;
    public String year_grade;
    public String classname;
}
