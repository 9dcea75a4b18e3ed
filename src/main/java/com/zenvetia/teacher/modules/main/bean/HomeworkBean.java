/*
 * One homework row: id, name, type and status codes, room, two record counts and deadline text.
 */
package com.zenvetia.teacher.modules.main.bean;

public class HomeworkBean {
    public int id;
    public String homeworks_name;
    public int stype;
    public int status;
    public String room_name;
    public int record_num;
    public int record_nums;
    public String deadline_time;
}
