/*
 * Extends CallbackBaseResponse; data holds a single HomeworkPandectBean rather than a list.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.HomeworkPandectBean;

public class GetHomeworkPandectResponse extends CallbackBaseResponse {
    public HomeworkPandectBean data;
}
