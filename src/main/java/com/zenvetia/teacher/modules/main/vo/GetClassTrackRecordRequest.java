/*
 * Request fields year and room_id as strings, plus stype and grade as ints defaulting to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetClassTrackRecordRequest extends BaseRequest{
    public String year;
    public int stype;
    public int grade;
    public String room_id;
}
