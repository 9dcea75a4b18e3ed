/*
 * Loads attendance data in two forms, a summary and a detail, through one model instance created
 * in initModel. Each method passes its request to the model with a listener tied to the view. On
 * success the string reply is parsed into the matching response type and handed to a separate view
 * callback.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetAttendanceModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetAttendanceView;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceDetailRequest;
import com.zenvetia.teacher.modules.main.vo.GetAttendaceRequest;
import com.zenvetia.teacher.modules.main.vo.GetAttendanceDetailResponse;
import com.zenvetia.teacher.modules.main.vo.GetAttentdanceResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetAttendancePresenterImpl extends BasePresenter<IGetAttendanceView> {

    /**
     * Assigned only in initModel and shared by both request methods, so initModel must run before
     * either of them is called.
     */
    private GetAttendanceModelImpl mGetAttendanceModel;

    public GetAttendancePresenterImpl(IGetAttendanceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAttendanceModel = new GetAttendanceModelImpl();
    }

    public void getAttendance(GetAttendaceRequest param) {
        mGetAttendanceModel.getAttendance(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The summary reply is parsed into GetAttentdanceResponse, whose name is spelled
                // as it stands.
                mView.getAttendanceCallback(JsonUtils.deserialize(data, GetAttentdanceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getAttendanceError();
            }
        });
    }

    public void getAttendanceDetail(GetAttendaceDetailRequest param) {
        // Only onSuccess is overridden here. A failed detail request is handled by the base
        // listener alone, and the view gets no detail-specific error callback, unlike
        // getAttendance.
        mGetAttendanceModel.getAttendanceDetail(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getAttendanceDetailCallback(JsonUtils.deserialize(data, GetAttendanceDetailResponse.class));
            }
        });
    }
}
