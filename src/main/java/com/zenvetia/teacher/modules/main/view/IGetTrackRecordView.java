/*
 * View callbacks for a track record request: one receives the parsed response, the other signals
 * failure.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordResponse;

public interface IGetTrackRecordView extends IBaseView {

    void getTrackRecordCallback(GetTrackRecordResponse response);

    void getTrackRecordError();
}
