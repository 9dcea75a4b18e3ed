/*
 * Reply carrying a plain list of question results, reusing HomeworkAnalysisResponse.Question.
 */
package com.zenvetia.teacher.modules.performance.vo.response;

import com.zenvetia.teacher.base.CallbackBaseResponse;

import java.util.List;

public class HomeworkAllAnalysisResponse extends CallbackBaseResponse {
    public List<HomeworkAnalysisResponse.Question> data;
}
