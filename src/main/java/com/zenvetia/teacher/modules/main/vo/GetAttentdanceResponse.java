/*
 * Extends CallbackBaseResponse with data as a list of AttendanceBean entries, null until
 * populated.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.AttendanceBean;

import java.util.List;

public class GetAttentdanceResponse extends CallbackBaseResponse {
    public List<AttendanceBean> data;
}
