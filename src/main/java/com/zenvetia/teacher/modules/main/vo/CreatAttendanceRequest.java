package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CreatAttendanceRequest extends BaseRequest {
    public String room_id;
    public String class_time;
    public String course;
    public String absent_ids; // ids of the absent students, comma-joined
}
