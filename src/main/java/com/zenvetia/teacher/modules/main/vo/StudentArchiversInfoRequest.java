/*
 * Paged student archive query filtered by room, year string and stype, starting at page 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class StudentArchiversInfoRequest extends BaseRequest {
    public String room_id;
    public String year;
    public int stype;
    public int page = 1;
}
