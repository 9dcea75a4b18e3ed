/*
 * One exam record: name, int type, score text and creation time text.
 */
package com.zenvetia.teacher.modules.main.bean;

public class ExamRecordBean {
    public String name;
    public int stype;
    public String score;
    public String create_time;
}
