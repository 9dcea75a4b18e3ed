/*
 * Extends CallbackBaseResponse; data carries a single ClassTrackRecordBean rather than a list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ClassTrackRecordBean;

public class GetClassTrackRecordResponse extends CallbackBaseResponse{
    public ClassTrackRecordBean data;
}
