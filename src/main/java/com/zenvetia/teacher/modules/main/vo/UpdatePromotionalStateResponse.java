package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;

public class UpdatePromotionalStateResponse extends CallbackBaseResponse {
    public ArtActivityBean data; // the activity with its new state and stage
}
