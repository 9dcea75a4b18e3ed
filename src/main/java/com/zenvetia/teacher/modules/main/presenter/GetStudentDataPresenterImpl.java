/*
 * Requests a student's data and a student's archive through one model, and both requests use the
 * same GetStudentRequest type. Replies arrive through TransactionListeners bound to the view. They
 * are parsed into a GetStudentResponse or a GetStudentArchiveResponse before the matching view
 * callback.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetStudentDataModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetStudentDataView;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchiveResponse;
import com.zenvetia.teacher.modules.main.vo.GetStudentRequest;
import com.zenvetia.teacher.modules.main.vo.GetStudentResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetStudentDataPresenterImpl extends BasePresenter<IGetStudentDataView> {

    /**
     * Created only in initModel and dereferenced by both request methods. Calling either method
     * before initModel throws a NullPointerException.
     */
    private GetStudentDataModelImpl mGetStudentDataModel;

    public GetStudentDataPresenterImpl(IGetStudentDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetStudentDataModel = new GetStudentDataModelImpl();
    }

    public void getStudentData(GetStudentRequest param) {
        mGetStudentDataModel.getStudentData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base onSuccess runs before the response is parsed and handed to the view.
                super.onSuccess(data);
                mView.getStudentDataCallback(JsonUtils.deserialize(data, GetStudentResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view receives no exception details.
                mView.getStudentDataError();
            }
        });
    }

    public void getStudentArchive(GetStudentRequest param) {
        // Only onSuccess is overridden here. On failure, just TransactionListener's own onFailure
        // runs, and neither getStudentDataError nor any archive error method is called on the
        // view.
        mGetStudentDataModel.getStudentArchive(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getStudentArchiveCallback(JsonUtils.deserialize(data, GetStudentArchiveResponse.class));
            }
        });
    }
}
