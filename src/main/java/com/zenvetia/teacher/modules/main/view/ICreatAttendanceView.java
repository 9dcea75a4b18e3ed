/*
 * Receives the reply to creating an attendance record, or a failure notice with no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceResponse;

public interface ICreatAttendanceView extends IBaseView {

    void creatAttendanceCallback(CreatAttendanceResponse creatAttendanceResponse);

    void creatAttendanceError();
}
