package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CreateHomeworkRequest extends BaseRequest {
    public String name;
    public int stype;
    public int grade;
    public String question_ids; // ids of the chosen questions, comma-joined
}
