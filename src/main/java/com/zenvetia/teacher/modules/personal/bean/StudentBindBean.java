/*
 * Per-class binding figures that StudentBindDetailAdapter displays and sends in its bus events; it
 * is Serializable, so it can be put in a Bundle.
 */
package com.zenvetia.teacher.modules.personal.bean;

import java.io.Serializable;

public class StudentBindBean implements Serializable {
    public int room_id;
    public String grade;
    public String name;
    public int student_num;
    public int bind_num;
    public String conversion_rate;
}
