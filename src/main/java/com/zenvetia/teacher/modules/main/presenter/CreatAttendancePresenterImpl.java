/*
 * Creates an attendance record and reports the result to an ICreatAttendanceView. initModel builds
 * the CreatAttendanceModelImpl, and creatAttendance sends the request through it with an anonymous
 * listener that turns the JSON reply into a CreatAttendanceResponse or signals an error.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.CreatAttendanceModelImpl;
import com.zenvetia.teacher.modules.main.view.ICreatAttendanceView;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceRequest;
import com.zenvetia.teacher.modules.main.vo.CreatAttendanceResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class CreatAttendancePresenterImpl extends BasePresenter<ICreatAttendanceView> {


    /**
     * Assigned only in initModel, so creatAttendance needs initModel to have run first or this
     * field is null.
     */
    private CreatAttendanceModelImpl mCreatAttendanceModel;

    public CreatAttendancePresenterImpl(ICreatAttendanceView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mCreatAttendanceModel = new CreatAttendanceModelImpl();
    }

    public void creatAttendance(CreatAttendanceRequest param) {
        // The listener is built with mView, and each callback runs the base listener's handling
        // before calling the view.
        mCreatAttendanceModel.creatAttendance(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The raw reply string is parsed with JsonUtils.deserialize into a
                // CreatAttendanceResponse before it reaches the view.
                mView.creatAttendanceCallback(JsonUtils.deserialize(data, CreatAttendanceResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets no exception details, only the creatAttendanceError call.
                mView.creatAttendanceError();
            }
        });
    }
}
