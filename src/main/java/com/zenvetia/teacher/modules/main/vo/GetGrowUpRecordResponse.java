/*
 * Extends CallbackBaseResponse with one GrowUpRecordBean in data, null until assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.GrowUpRecordBean;

public class GetGrowUpRecordResponse extends CallbackBaseResponse {

    public GrowUpRecordBean data;

}
