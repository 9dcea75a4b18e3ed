package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class CreatStudentArcResponse extends CallbackBaseResponse {
    public int data; // id of the created archive entry
}
