/*
 * Extends CallbackBaseResponse; data holds a single ExamScoreBean rather than a list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamScoreBean;

public class GetExamScoreResponse extends CallbackBaseResponse {
    public ExamScoreBean data;
}
