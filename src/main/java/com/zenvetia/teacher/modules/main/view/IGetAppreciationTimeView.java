/*
 * Receives the parsed GetAppreciationTimeResponse, or an error notice that takes no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeResponse;

public interface IGetAppreciationTimeView extends IBaseView {

    void getAppreciationTimeCallback(GetAppreciationTimeResponse getAppreciationTimeResponse);

    void getAppreciationTimeError();
}
