/*
 * Picks question qid within record record_id, together with a numeric type.
 */
package com.zenvetia.teacher.modules.practice.vo.request;

import com.zenvetia.teacher.base.BaseRequest;

public class WrongAnswerStudentsRequest extends BaseRequest {
    public int type;
    public String record_id;
    public String qid;
}
