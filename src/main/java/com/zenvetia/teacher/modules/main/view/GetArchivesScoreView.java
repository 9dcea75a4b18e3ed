/*
 * Implemented for GetStudentArchivesScorePresenterImpl, which passes either the parsed
 * StudentArchivesScoreResponse or a no-argument error call.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse;

public interface GetArchivesScoreView extends IBaseView {

    void getArchivesCallBack(StudentArchivesScoreResponse studentArchivesScoreResponse);

    void getArchivesCallBackError();
}
