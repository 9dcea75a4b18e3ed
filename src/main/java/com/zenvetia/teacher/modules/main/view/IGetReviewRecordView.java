/*
 * Contract a view implements to receive the review record list reply, or an error callback without
 * details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetReviewRecordResponse;

public interface IGetReviewRecordView extends IBaseView {

    void getReviewRecordCallback(GetReviewRecordResponse getReviewRecordResponse);

    void getReviewRecordError();
}
