package com.zenvetia.teacher.modules.personal.bean;

import java.util.List;

/** One grade and its run of rooms, as StudentBindDetailActivity groups them. */
public class UpdateClassBean {
    public String grade;
    public List<StudentBindBean> gradeList;
}
