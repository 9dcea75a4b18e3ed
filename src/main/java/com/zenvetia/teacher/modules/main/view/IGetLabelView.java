/*
 * Contract with two label fetches, a single label reply and an all-labels reply. Both share one
 * error callback that carries no cause.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;

public interface IGetLabelView extends IBaseView {

    void getLabelCallBack(GrowLabelResponse growLabelResponse);

    void getAllLabelCallBack(GrowAllLabelResponse growAllLabelResponse);

    void getLabelError();
}
