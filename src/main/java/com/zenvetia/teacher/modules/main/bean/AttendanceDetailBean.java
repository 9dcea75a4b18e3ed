/*
 * Attendance session header fields plus the StudentInfoBean list of its students.
 */
package com.zenvetia.teacher.modules.main.bean;

import java.util.List;

public class AttendanceDetailBean {
    public String id;
    public String name;
    public String course;
    public String class_time;
    public List<StudentInfoBean> students;
}
