/*
 * Request with school_id, room_id and student_id as ints, each defaulting to 0.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetStudentArchivesRequest extends BaseRequest {

    public int school_id;
    public int room_id;
    public int student_id;
}
