/*
 * Extends CallbackBaseResponse with one ArtActivityBean in data, null until assigned.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;

public class GetPromotionalDetailResponse extends CallbackBaseResponse {
    public ArtActivityBean data;
}
