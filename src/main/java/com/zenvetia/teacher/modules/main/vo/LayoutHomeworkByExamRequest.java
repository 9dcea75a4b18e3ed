/*
 * Request with int type and exam_id, plus a string name.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class LayoutHomeworkByExamRequest extends BaseRequest {

    public int type;
    public int exam_id;
    public String name;
}
