/*
 * Contract for listing student archives and deleting one. A deletion reply brings only the base
 * response fields, and each request has its own error callback.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.NewStudentArchivesResponse;

public interface IGetStudentArchivesView extends IBaseView {

    void getStudentArchivesListCallback(NewStudentArchivesResponse newStudentArchivesResponse);

    void getStudentArchivesListError();

    void delArchivesCallback(CallbackBaseResponse callbackBaseResponse);

    void delArchivesError();
}
