/*
 * Contract a view implements to receive the promotional data reply, or a bare error callback on
 * failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalResponse;

public interface IGetPromotionalView extends IBaseView {

    void getPromotionalCallback(GetPromotionalResponse getPromotionalResponse);

    void getPromotionalError();
}
