/*
 * View callbacks for updating teacher info: the plain base response on success, or a no-argument
 * failure signal.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.base.IBaseView;

/**
 * 修改用户信息
 *
 */

public interface IUpdateTeacherInfoView extends IBaseView {
    void updateTeacherInfoCallback(BaseResponse baseResponse);

    void updateTeacherInfoError();
}
