/*
 * Reply to the binding summary. It carries an overall conversion rate as text, the binding tasks,
 * and one StudentBindBean per teacher room.
 */
package com.zenvetia.teacher.modules.personal.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.personal.bean.BindTaskBean;
import com.zenvetia.teacher.modules.personal.bean.StudentBindBean;

import java.util.List;

public class ClassBindResponse extends CallbackBaseResponse {
    public Data data;

    public static class Data {
        public String total_conversion_rate;
        public List<BindTaskBean> task;
        public List<StudentBindBean> teacher_rooms;
    }
}
