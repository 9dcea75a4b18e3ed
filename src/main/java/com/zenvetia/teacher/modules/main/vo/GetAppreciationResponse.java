/*
 * Reply whose data field is the appreciation list itself, not an object wrapping the list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.AppreciationBean;

import java.util.List;

public class GetAppreciationResponse extends CallbackBaseResponse {
    public List<AppreciationBean> data;
}
