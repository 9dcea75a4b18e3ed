/*
 * Contract a view implements to receive the parsed home ads reply, or a bare error callback on
 * failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetHomeAdsDataResponse;

public interface IGetHomeAdsDataView extends IBaseView {

    void getHomeAdsDataCallback(GetHomeAdsDataResponse getHomeAdsDataResponse);

    void getHomeAdsDataError();
}
