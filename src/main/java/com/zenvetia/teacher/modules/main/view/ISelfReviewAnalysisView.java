/*
 * Receives the review result response from the performance module, or a no-argument signal that
 * fetching the self-review result failed.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.performance.vo.response.GetReviewResultResponse;

/**
 * 自评结果分析
 */

public interface ISelfReviewAnalysisView extends IBaseView {

    void getSelfReviewResultCallback(GetReviewResultResponse getReviewResultResponse);

    void getSelfReviewAnalysisError();
}
