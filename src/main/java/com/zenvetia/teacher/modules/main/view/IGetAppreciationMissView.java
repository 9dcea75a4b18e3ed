/*
 * Receives the parsed GetAppreciationMissResponse, or an error notice that takes no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationMissResponse;

public interface IGetAppreciationMissView extends IBaseView {

    void getAppreciationMissCallback(GetAppreciationMissResponse getAppreciationMissResponse);

    void getAppreciationMissError();
}
