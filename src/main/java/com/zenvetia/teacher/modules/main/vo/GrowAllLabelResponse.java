/*
 * data nests two string-keyed maps, with the inner one mapping each key to a list of LabelBeanNew.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.LabelBeanNew;

import java.util.List;
import java.util.Map;

/**
 * 获取标签
 */
public class GrowAllLabelResponse extends CallbackBaseResponse {

   public Map<String, Map<String,List<LabelBeanNew>>> data;

}
