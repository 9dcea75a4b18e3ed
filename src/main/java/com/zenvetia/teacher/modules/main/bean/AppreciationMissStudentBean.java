/*
 * Holds one student's number and name, both as strings, with no logic.
 */
package com.zenvetia.teacher.modules.main.bean;

public class AppreciationMissStudentBean {
    public String student_no;
    public String student_name;
}
