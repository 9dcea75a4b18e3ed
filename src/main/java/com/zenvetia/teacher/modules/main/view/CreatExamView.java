/*
 * Receives the result of creating an exam as a CreatHomeworkOrExamResponse, or a failure notice
 * with no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;

public interface CreatExamView extends IBaseView {

    void creatSuccess(CreatHomeworkOrExamResponse creatHomeworkOrExamResponse);

    void creatFailure();
}
