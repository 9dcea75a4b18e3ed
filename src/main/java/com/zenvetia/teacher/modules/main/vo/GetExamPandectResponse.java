/*
 * Extends CallbackBaseResponse; data holds one ExamPandectBean, null until assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamPandectBean;

public class GetExamPandectResponse extends CallbackBaseResponse {
    public ExamPandectBean data;


}
