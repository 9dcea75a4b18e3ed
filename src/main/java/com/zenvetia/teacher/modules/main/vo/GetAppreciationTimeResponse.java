/*
 * Reply whose data field is the appreciation time list itself, with no wrapping object around it.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.AppreciationTimeBean;

import java.util.List;

public class GetAppreciationTimeResponse extends CallbackBaseResponse {
    public List<AppreciationTimeBean> data;
}
