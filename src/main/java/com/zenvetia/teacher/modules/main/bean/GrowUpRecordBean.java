/*
 * Student count, record count and the PieDataEntity slices for a chart.
 */
package com.zenvetia.teacher.modules.main.bean;

import com.zenvetia.teacher.common.views.chartView.entity.PieDataEntity;

import java.util.List;

public class GrowUpRecordBean {
    public int student_num;
    public int record_num;
    public List<PieDataEntity> chart;
}
