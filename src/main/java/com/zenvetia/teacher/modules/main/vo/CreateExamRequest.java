/*
 * Request to create an exam from a paper for room_ids within a start–end time window.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CreateExamRequest extends BaseRequest {
    public int paper_id;
    public String name;
    public String room_ids;
    public long start_time;
    public long end_time;
}
