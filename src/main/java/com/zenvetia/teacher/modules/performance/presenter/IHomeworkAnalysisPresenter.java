/*
 * Contract for asking for a homework analysis; HomeworkAnalysisPresenterImpl implements it.
 */
package com.zenvetia.teacher.modules.performance.presenter;

import com.zenvetia.teacher.modules.performance.vo.request.HomeworkAnalysisRequest;

public interface IHomeworkAnalysisPresenter {
    void homeworkResultAnalyze(HomeworkAnalysisRequest param);
}
