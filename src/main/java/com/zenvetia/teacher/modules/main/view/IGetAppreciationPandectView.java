/*
 * Receives the appreciation pandect data as a GetAppreciationPandectResponse, or an error notice
 * with no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationPandectResponse;

public interface IGetAppreciationPandectView extends IBaseView {

    void getAppreciationPandectCallback(GetAppreciationPandectResponse getAppreciationPandectResponse);

    void getAppreciationPandectError();
}
