/*
 * Receives the performance analysis response from the performance module, or a no-argument signal
 * that the analysis request failed.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.performance.vo.response.PerformanceAnalysisResponse;

/**
 * 测试成绩分析
 *
 */

public interface ISelfExamAnalysisView extends IBaseView {
    void testResultAnalyzeCallback(PerformanceAnalysisResponse performanceAnalysisResponse);

    void testResultAnalysisError();
}
