/*
 * Extends CallbackBaseResponse with data as a list of MissHomeworkStudentBean entries, null until
 * filled.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.MissHomeworkStudentBean;

import java.util.List;

public class GetHomeworkMissResponse extends CallbackBaseResponse {

    public List<MissHomeworkStudentBean> data;
}
