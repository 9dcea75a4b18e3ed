/*
 * Extends CallbackBaseResponse with data as a list of HomeworkBean entries.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.HomeworkBean;

import java.util.List;

public class GetHomeworkResponse extends CallbackBaseResponse {
    public List<HomeworkBean> data;
}
