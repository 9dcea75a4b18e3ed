/*
 * Receives the details of a promotional item as a GetPromotionalDetailResponse, or an error notice
 * with no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalDetailResponse;

public interface GetPromotionalDetailView extends IBaseView {

    void getPromotionalDetailCallback(GetPromotionalDetailResponse getPromotionalDetailResponse);

    void getPromotionalDetailError();
}
