/*
 * View callbacks for assigning homework: one gets the response, the other reports failure with no
 * details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkResponse;

public interface ILayoutHomeworkView extends IBaseView {
    void layoutHomeworkCallback(LayoutHomeworkResponse response);

    void layoutHomeworkError();
}
