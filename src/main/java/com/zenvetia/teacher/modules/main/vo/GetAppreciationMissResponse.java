package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.AppreciationMissStudentBean;

import java.util.List;

/** The students sit in a top-level list, not in data. */
public class GetAppreciationMissResponse extends CallbackBaseResponse {
    public List<AppreciationMissStudentBean> list;
}
