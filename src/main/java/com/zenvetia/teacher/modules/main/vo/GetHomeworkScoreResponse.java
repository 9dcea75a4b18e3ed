/*
 * Extends CallbackBaseResponse with data as a list of HomeworkScoreBean entries, null until
 * filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.HomeworkScoreBean;

import java.util.List;

public class GetHomeworkScoreResponse extends CallbackBaseResponse {
    public List<HomeworkScoreBean> data;
}
