/*
 * One student's ids, name, number and room name; StudentArchiveAdapter shows the last three.
 */
package com.zenvetia.teacher.modules.main.bean;

public class StudentArchiveBean {
    public int student_id;
    public int room_id;
    public String name;
    public String student_no;
    public String room_name;
}
