/*
 * Extends CallbackBaseResponse with one TrackRecordBean in data, null until assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.TrackRecordBean;

public class GetTrackRecordResponse extends CallbackBaseResponse {

    public TrackRecordBean data;

}
