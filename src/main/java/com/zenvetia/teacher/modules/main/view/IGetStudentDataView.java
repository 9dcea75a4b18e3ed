/*
 * Callbacks through which a view receives the student data response, a no-argument signal that
 * fetching it failed, or the student archive response.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;

public interface IGetStudentDataView extends IBaseView {
    void getStudentDataCallback(GetStudentResponse response);

    void getStudentDataError();

    void getStudentArchiveCallback(GetStudentArchiveResponse response);

}
