/*
 * View callbacks for reporting a share: the plain base response on success, or a failure signal.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.base.IBaseView;

/**
 * 分享
 *
 */

public interface IShareStatisticsView extends IBaseView {
    void shareSuccessCall(BaseResponse baseResponse);

    void shareError();
}
