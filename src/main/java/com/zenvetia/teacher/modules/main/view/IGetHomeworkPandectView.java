/*
 * Contract a view implements to receive the homework pandect reply, or an error callback carrying
 * no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectResponse;

public interface IGetHomeworkPandectView extends IBaseView {

    void getHomeworkPandectCallback(GetHomeworkPandectResponse getHomeworkPandectResponse);

    void getHomeworkPandectError();
}
