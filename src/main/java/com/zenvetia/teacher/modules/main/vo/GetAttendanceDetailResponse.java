/*
 * Extends CallbackBaseResponse with a single data field holding one AttendanceDetailBean, null
 * until filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.AttendanceDetailBean;

public class GetAttendanceDetailResponse extends CallbackBaseResponse {
    public AttendanceDetailBean data;
}
