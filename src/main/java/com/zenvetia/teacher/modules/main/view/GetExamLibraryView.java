/*
 * Covers three separate operations on the exam library: listing it, fetching one item's
 * information, and deleting an exam paper. Each operation has its own success and error pair.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryResponse;

public interface GetExamLibraryView extends IBaseView {

    void getExamLibrarySuccess(GetExamLibraryResponse getExamLibraryResponse);

    void getExamLibraryError();

    /**
     * Takes the same CreatHomeworkOrExamResponse type that the exam and homework creation views
     * receive.
     */
    void getExamLibraryInfoSuccess(CreatHomeworkOrExamResponse creatHomeworkOrExamResponse);

    void getExamLibraryInfoError();

    void delExamPaperSuccess(DelExamPaperResponse delExamPaperResponse);

    void delExamPaperError();
}
