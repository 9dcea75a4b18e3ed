/*
 * Receives the reply to deleting a system message as a DelSystemMessageResponse, or an error
 * notice with no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.DelSystemMessageResponse;

public interface DelSystemMessageView extends IBaseView {

    void delInfoMessageCallBack(DelSystemMessageResponse delSystemMessageResponse);

    void delInfoMessageError();
}
