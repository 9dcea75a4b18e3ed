package com.zenvetia.teacher.modules.performance.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;

import java.util.List;

/** The questions answered wrongly, each with its wrong count. */
public class HomeworkErrorAnalysisResponse extends CallbackBaseResponse {
    public List<HomeworkAnalysisResponse.Question> data;
}
