package com.zenvetia.teacher.event;

import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;

/**
 * Open the practice results of a class.
 */
public class GotoClassSudentPracticeEevnt {

    public StudentBindBean bean;

    public GotoClassSudentPracticeEevnt(StudentBindBean bean) {
        this.bean = bean;
    }
}
