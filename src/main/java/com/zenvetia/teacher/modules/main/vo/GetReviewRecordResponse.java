/*
 * Reply whose data field is the exam record list itself, with no wrapper object.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ExamRecordBean;

import java.util.List;

public class GetReviewRecordResponse extends CallbackBaseResponse {
    public List<ExamRecordBean> data;
}
