/*
 * Receives the parsed GetHomeInformationResponse, or an error notice that carries no details.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetHomeInformationResponse;

public interface GetHomeInformationView extends IBaseView {

    void getHomeInfoCallBack(GetHomeInformationResponse getHomeInformationResponse);

    void getHomeInfoError();
}
