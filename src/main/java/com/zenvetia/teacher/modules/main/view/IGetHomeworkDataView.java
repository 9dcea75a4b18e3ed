/*
 * Contract a view implements for three homework requests: the homework list, laid-out homework,
 * and a check for started homework. Each request has its own success callback, which receives that
 * request's parsed reply. Each also has its own error callback, which takes no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;

public interface IGetHomeworkDataView extends IBaseView {

    void getHomeworkDataCallback(GetHomeworkResponse getHomeworkResponse);

    void getHomeworkDataError();

    void getLayoutedHomeworkDataCallback(GetLayoutedHomeworkResponse getLayoutedHomeworkResponse);

    void getLayoutedHomeworkDataError();

    void checkStartedHomeworkDataCallback(CheckStartedHomeworkResponse checkStartedHomeworkResponse);

    void checkStartedHomeworkDataError();
}
