/*
 * One attendance session summary: id, class time, type code, name, course, rate text and student,
 * attended and absent counts.
 */
package com.zenvetia.teacher.modules.main.bean;

public class AttendanceBean {
    public String id;
    public String class_time;
    public int stype;
    public String name;
    public String course;
    public String rate;
    public int student_num;
    public int attendance;
    public int absenteeism;
}
