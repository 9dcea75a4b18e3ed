/*
 * Extends CallbackBaseResponse; data is a single InformationMessageBean rather than a list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.InformationMessageBean;

public class GetInformationMessageResponse extends CallbackBaseResponse {
    public InformationMessageBean data;
}
