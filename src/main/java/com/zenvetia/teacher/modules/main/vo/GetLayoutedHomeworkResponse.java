/*
 * Extends CallbackBaseResponse with data as a list of HomeworkBean, the same element type as
 * GetHomeworkResponse.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.HomeworkBean;

import java.util.List;

public class GetLayoutedHomeworkResponse extends CallbackBaseResponse {
    public List<HomeworkBean> data;
}
