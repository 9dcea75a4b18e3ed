/*
 * Extends CallbackBaseResponse with data as a list of ExamBean items from the bean package.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamBean;

import java.util.List;

public class GetExamResponse extends CallbackBaseResponse {
    public List<ExamBean> data;
}
