/*
 * Five string request fields, all null unless assigned, unlike the int ids in
 * GetStudentArchivesRequest.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

/**
 * 获取班级学生
 */
public class GetStudentRequest extends BaseRequest{

    public String school_id;
    public String room_id;
    public String teacher_id;
    public String teacher_type;
    public String attendance_date;
}
