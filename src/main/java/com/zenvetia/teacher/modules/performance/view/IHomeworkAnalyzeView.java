/*
 * Callbacks for a homework analysis screen: one record's analysis, a weekly summary, wrongly
 * answered questions, all questions, and one shared error callback. HomeworkAnalysisPresenterImpl
 * calls homeworkResultAnalyzeCallback and getHomeworkAnalyzeError.
 */
package com.zenvetia.teacher.modules.performance.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAllAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.HomeworkErrorAnalysisResponse;
import com.zenvetia.teacher.modules.performance.vo.response.WeekHomeWorkAnalysisResponse;

public interface IHomeworkAnalyzeView extends IBaseView {

    void homeworkResultAnalyzeCallback(HomeworkAnalysisResponse homeworkAnalysisResponse);

    /**
     * The weekly callback receives the question list and the week's summary data together.
     */
    void weekHomeworkResultAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse, WeekHomeWorkAnalysisResponse.Data data);

    void getHomeworkErrorQuestionAnalyzeCallback(HomeworkErrorAnalysisResponse homeworkErrorAnalysisResponse);

    void getHomeworkAllQuestionAnalyzeCallback(HomeworkAllAnalysisResponse homeworkAllAnalysisResponse);

    void getHomeworkAnalyzeError();
}
