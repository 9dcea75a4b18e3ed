package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordResponse;

/**
 * Receives the class track record result, or an error notice with no details.
 */
public interface IGetClassTrackRecordView extends IBaseView {

    void getClassTrackRecordCallback(GetClassTrackRecordResponse response);

    void getClassTrackRecordError();
}
