package com.zenvetia.teacher.modules.personal.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

import java.util.List;

/** The students of one room and whether each has bound the student app. */
public class ClassBindDetailResponse extends CallbackBaseResponse {
    public List<Student> data;

    public static class Student {
        public String name;
        public String student_no;
        public int is_bind;
    }
}
