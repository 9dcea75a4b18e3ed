/*
 * Receives the parsed GetAppreciationResponse data, or an error notice that carries no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationResponse;

public interface IGetAppreciationDataView extends IBaseView {

    void getAppreciationDataCallback(GetAppreciationResponse getAppreciationResponse);

    void getAppreciationDataError();
}
