/*
 * Receives attendance summaries and attendance details through two separate callbacks. The
 * interface declares a single no-argument error method, getAttendanceError.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetAttendanceDetailResponse;
import com.zenvetia.teacher.modules.main.vo.GetAttentdanceResponse;

public interface IGetAttendanceView extends IBaseView {

    void getAttendanceCallback(GetAttentdanceResponse response);

    void getAttendanceError();

    void getAttendanceDetailCallback(GetAttendanceDetailResponse response);
}
