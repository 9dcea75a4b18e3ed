/*
 * View callbacks for sending the homework-done notice: base response on success, or a failure
 * signal.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.base.IBaseView;

/**
 * 作业已做完通知
 */

public interface NotifStudentDoneHomeworkView extends IBaseView {
    void notifCallBack(BaseResponse baseResponse);

    void notifError();
}
