/*
 * Extends CallbackBaseResponse with data as a list of MissExamStudentBean entries, null until
 * filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.MissExamStudentBean;

import java.util.List;

public class GetExamMissResponse extends CallbackBaseResponse {
    public List<MissExamStudentBean> data;


}
