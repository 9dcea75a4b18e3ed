/*
 * Request fields with defaults: stype 0, room_id and time as empty strings, and page starting at
 * 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetAttendaceRequest extends BaseRequest {
    public int stype = 0;
    public String room_id = "";
    public String time = "";
    public int page = 1;
}
