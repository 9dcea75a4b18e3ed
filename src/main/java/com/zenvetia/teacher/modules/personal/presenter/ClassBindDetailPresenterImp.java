/*
 * Sends the class-binding requests through a ClassBindModelImpl and reports the outcome to an
 * IStudentBindDetailView. Each fetch passes its request and a TransactionListener built on the
 * view. On success the JSON string is deserialized into the matching response type and given to
 * the view's callback. On failure the view's matching error method is called. The model is created
 * only in initModel, so both fetches need initModel to have run first.
 */
package com.zenvetia.teacher.modules.personal.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.personal.model.ClassBindModelImpl;
import com.zenvetia.teacher.modules.personal.view.IStudentBindDetailView;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.zenvetia.teacher.modules.personal.vo.ClassBindRequest;
import com.zenvetia.teacher.modules.personal.vo.ClassBindResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class ClassBindDetailPresenterImp extends BasePresenter<IStudentBindDetailView> {

    private ClassBindModelImpl mClassBindModel;

    public ClassBindDetailPresenterImp(IStudentBindDetailView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mClassBindModel = new ClassBindModelImpl();
    }

    public void getClassBindInfo(ClassBindRequest param) {
        mClassBindModel.getClassBindInfo(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the reply before the view sees the parsed result.
                super.onSuccess(data);
                // The reply is passed on without checking its code, so the view must test it.
                mView.getClassBindListCallBack(JsonUtils.deserialize(data, ClassBindResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassBindListError();
            }
        });
    }

    public void getClassBindDetail(ClassBindDetailRequest param) {
        mClassBindModel.getClassBindDetail(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getClassBindDetailCallBack(JsonUtils.deserialize(data, ClassBindDetailResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getClassBindDetailError();
            }
        });
    }
}
