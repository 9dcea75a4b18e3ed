/*
 * Receives a deletion reply as a CallbackBaseResponse, or a failure notice that carries no error.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.base.IBaseView;

public interface DelHomeworkView extends IBaseView {

    void delSuccess(CallbackBaseResponse callbackBaseResponse);

    void delFailure();
}
