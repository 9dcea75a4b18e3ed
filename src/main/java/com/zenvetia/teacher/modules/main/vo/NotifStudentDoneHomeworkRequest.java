/*
 * The only constructor takes the student id as a string and two homework ids as ints, assigning
 * id, hId and hwId to student_id, homewroks_id and homewroks_record_id.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class NotifStudentDoneHomeworkRequest extends BaseRequest{

    public String student_id;
    public int homewroks_id;
    public int homewroks_record_id;

    public NotifStudentDoneHomeworkRequest(String id,int hId,int hwId) {
        this.student_id = id;
        this.homewroks_id = hId;
        this.homewroks_record_id = hwId;
    }
}
