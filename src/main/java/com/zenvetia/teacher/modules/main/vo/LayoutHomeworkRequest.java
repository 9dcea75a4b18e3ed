/*
 * room_ids is held as a single string; end_time is a boxed Long, null unless set.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class LayoutHomeworkRequest extends BaseRequest {

    public int homeworks_id;
    public int type;
    public String room_ids;
    public Long end_time;
}
