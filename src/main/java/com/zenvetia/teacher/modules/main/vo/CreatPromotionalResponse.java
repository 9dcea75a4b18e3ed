package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class CreatPromotionalResponse extends CallbackBaseResponse {
    public int data; // id of the created activity
}
