/*
 * Contract pairing exam listing with exam deletion. Each has its own success callback and its own
 * argument-less error callback.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.DelExamResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamResponse;

public interface IGetOrDelExamDataView extends IBaseView {

    void getExamDataCallback(GetExamResponse getExamResponse);

    void getExamDataError();

    void delExamDataCallback(DelExamResponse delExamResponse);

    void delExamDataError();
}
