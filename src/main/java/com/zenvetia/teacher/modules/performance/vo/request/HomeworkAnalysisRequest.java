/*
 * Query fields for a homework analysis request. The constructor sets all three, and the class has
 * no no-argument constructor.
 */
package com.zenvetia.teacher.modules.performance.vo.request;

import com.zenvetia.teacher.base.BaseRequest;

public class HomeworkAnalysisRequest extends BaseRequest {
    public int record_id;
    public int student_id; // 0: the whole class
    public int type;

    public HomeworkAnalysisRequest(int record_id, int student_id, int type) {
        this.record_id = record_id;
        this.student_id = student_id;
        this.type = type;
    }
}
