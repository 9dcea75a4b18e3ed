/*
 * Same year, stype, grade and room_id fields as GetClassTrackRecordRequest, plus flag defaulting
 * to 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetGrowUpRecordRequest extends BaseRequest {
    public String year;
    public int stype;
    public int grade;
    public String room_id;
    public int flag = 1;
}
