/*
 * Request with student_id, m_student_id and time as ints defaulting to 0, and page starting at 1.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class ReviewRecordRequest extends BaseRequest {

    public int student_id;
    public int m_student_id;
    public int time;
    public int page = 1;
}
