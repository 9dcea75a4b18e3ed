/*
 * Extends CallbackBaseResponse; data is a list of SystemMessageBean entries, null until filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.SystemMessageBean;

import java.util.List;

public class GetSysMessageResponse extends CallbackBaseResponse {

    public List<SystemMessageBean> data;
}
