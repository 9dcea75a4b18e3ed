package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetGrowUpRecordResponse;

/**
 * Receives a class's growth-record figures, or an error notice with no details.
 */
public interface IGetGrowUpRecordView extends IBaseView {

    void getGrowUpRecordCallback(GetGrowUpRecordResponse response);

    void getGrowUpRecordError();
}
