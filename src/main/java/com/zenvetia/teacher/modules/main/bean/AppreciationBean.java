/*
 * Plain public-field holder for one appreciation task: ids, type, name, grade, record counts and
 * deadline text.
 */
package com.zenvetia.teacher.modules.main.bean;

public class AppreciationBean {
    public int id;
    public int room_id;
    public int stype;
    public int record_over;
    public String name;
    public String grade;
    public int record_num;
    public int record_nums;
    public String deadline_time;
}
