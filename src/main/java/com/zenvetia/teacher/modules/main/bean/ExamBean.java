/*
 * One exam row: id, name, int type and state codes, student count, start and end time strings.
 */
package com.zenvetia.teacher.modules.main.bean;

public class ExamBean {
    public int id;
    public String name;
    public int stype;
    public int state;
    public int offline_state;
    public int student_num;
    public String start_time;
    public String end_time;
}
