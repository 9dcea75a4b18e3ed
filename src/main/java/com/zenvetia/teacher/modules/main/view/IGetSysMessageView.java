/*
 * Contract a view implements to receive the system message reply, or a detail-less error callback
 * on failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetSysMessageResponse;

public interface IGetSysMessageView extends IBaseView {

    void getSysMessageCallback(GetSysMessageResponse getSysMessageResponse);

    void getSysMessageError();
}
