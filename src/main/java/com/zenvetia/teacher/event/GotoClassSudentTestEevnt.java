package com.zenvetia.teacher.event;

import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;

/**
 * Open the test results of a class.
 */
public class GotoClassSudentTestEevnt {

    public StudentBindBean bean;

    public GotoClassSudentTestEevnt(StudentBindBean bean) {
        this.bean = bean;
    }
}
