package com.zenvetia.teacher.event;

import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;

/**
 * Open the bind detail of a class.
 */
public class GotoClassSudentDetailEevnt {

    public StudentBindBean bean;

    public GotoClassSudentDetailEevnt(StudentBindBean bean) {
        this.bean = bean;
    }
}
