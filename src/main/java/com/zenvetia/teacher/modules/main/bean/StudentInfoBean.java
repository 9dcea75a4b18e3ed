/*
 * Plain data holder for one student's record; all fields are public and set directly, with no
 * logic.
 */
package com.zenvetia.teacher.modules.main.bean;

public class StudentInfoBean {
    /**
     name,//学生姓名
     uid,//学生uid
     home_mobile,//家长手机号
     absenteeism:true,//false 需要点名, true 无需点名
     */
    public String name;
    public String uid;
    public String home_mobile;

    public String id;
    public String school_id;
    public String room_id;
    public String grade;
    public boolean absenteeism;
    public String system_no;
    /**
     * Starts as true for each new instance unless set otherwise.
     */
    public boolean isAtten = true;
}
