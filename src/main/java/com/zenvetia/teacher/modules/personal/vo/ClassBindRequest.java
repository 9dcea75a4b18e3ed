/*
 * Request for the teacher's class-binding summary, keyed by teacher_id.
 */
package com.zenvetia.teacher.modules.personal.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class ClassBindRequest extends BaseRequest {
    public String teacher_id;
}
