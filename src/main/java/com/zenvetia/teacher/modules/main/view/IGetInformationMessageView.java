/*
 * Contract a view implements to receive the information message reply, or a detail-less error
 * callback on failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetInformationMessageResponse;

public interface IGetInformationMessageView extends IBaseView {

    void getInformationMessageCallBack(GetInformationMessageResponse response);

    void getInformationMessageError();
}
