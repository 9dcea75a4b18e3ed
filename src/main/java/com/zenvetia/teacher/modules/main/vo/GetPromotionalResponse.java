/*
 * Extends CallbackBaseResponse with data as a list of ArtActivityBean, the detail response's
 * element type.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;

import java.util.List;

public class GetPromotionalResponse extends CallbackBaseResponse {
    public List<ArtActivityBean> data;
}
