/*
 * Request to add one student's archive entry in a room under a label.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class CreateArchivesRequest extends BaseRequest {
    public String room_id;
    public int student_id;
    public int label_id;
    public String content;
}
