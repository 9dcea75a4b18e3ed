/*
 * Extends CallbackBaseResponse with one ExamContractBean in data, null until set.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamContractBean;

public class GetExamContractResponse extends CallbackBaseResponse {
    public ExamContractBean data;
}
