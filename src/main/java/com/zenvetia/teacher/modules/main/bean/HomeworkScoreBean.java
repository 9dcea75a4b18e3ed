/*
 * One student's homework score row: number, name, room and score as strings.
 */
package com.zenvetia.teacher.modules.main.bean;

public class HomeworkScoreBean {
    public String student_no;
    public String name;
    public String room_name;
    public String score;
}
