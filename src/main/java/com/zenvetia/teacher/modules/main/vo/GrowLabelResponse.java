/*
 * data is a list of lists of LabelBeanNew, grouped without keys, unlike GrowAllLabelResponse.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.LabelBeanNew;

import java.util.List;

/**
 * 获取标签
 */
public class GrowLabelResponse extends CallbackBaseResponse {
   public List<List<LabelBeanNew>>  data;
}
