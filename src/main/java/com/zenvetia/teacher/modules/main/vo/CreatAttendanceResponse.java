package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class CreatAttendanceResponse extends CallbackBaseResponse {
    public int data; // id of the created record
}
