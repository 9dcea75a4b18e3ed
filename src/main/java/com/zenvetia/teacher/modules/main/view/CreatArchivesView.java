/*
 * Callbacks for creating a student archive: the parsed reply on success, or a failure notice with
 * no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CreatStudentArcResponse;

public interface CreatArchivesView extends IBaseView {

    void creatSuccess(CreatStudentArcResponse creatStudentArcResponse);

    void creatFailure();
}
