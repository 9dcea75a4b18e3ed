/*
 * Sends a teacher-info update for one view. The request goes to UpdateTeacherInfoModelImpl with a
 * TransactionListener bound to the view. The reply string is parsed with
 * JsonUtils.deserializeWithNull into a BaseResponse and passed to updateTeacherInfoCallback. A
 * failure ends in updateTeacherInfoError, which carries no details.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.UpdateTeacherInfoModelImpl;
import com.zenvetia.teacher.modules.main.view.IUpdateTeacherInfoView;
import com.zenvetia.teacher.modules.main.vo.UpdateTeacherInfoRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class UpdateTeacherInfoPresenterImpl extends BasePresenter<IUpdateTeacherInfoView> {

    /**
     * Assigned only in initModel. updateInfo dereferences it, so initModel must run first or a
     * NullPointerException is thrown.
     */
    private UpdateTeacherInfoModelImpl mUpdateTeacherInfoModel;

    public UpdateTeacherInfoPresenterImpl(IUpdateTeacherInfoView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mUpdateTeacherInfoModel = new UpdateTeacherInfoModelImpl();
    }

    public void updateInfo(UpdateTeacherInfoRequest param) {
        mUpdateTeacherInfoModel.updateInfo(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling runs before the parsed reply reaches the view.
                super.onSuccess(data);
                mView.updateTeacherInfoCallback(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view receives the error call without the exception.
                mView.updateTeacherInfoError();
            }
        });
    }
}
