/*
 * Extends CallbackBaseResponse with data as a list of StudentInfoBean entries, null until filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.StudentInfoBean;

import java.util.List;

/**
 * 获取班级学生
 */
public class GetStudentResponse extends CallbackBaseResponse{

    public List<StudentInfoBean> data;


}
