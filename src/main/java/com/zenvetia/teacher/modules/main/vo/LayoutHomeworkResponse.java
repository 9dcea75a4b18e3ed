/*
 * Extends BaseResponse, not CallbackBaseResponse, with one PointReward in data.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.modules.main.bean.PointReward;

public class LayoutHomeworkResponse extends BaseResponse {
    public PointReward data;
}
