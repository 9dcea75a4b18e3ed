/*
 * Fetches exam data and deletes exams for a view, both through the model created in initModel.
 * Each method sends its request to the model with a listener bound to the view. Successful replies
 * are parsed into their own response types and reach separate view callbacks. Failures go to
 * separate error callbacks, after the base listener's handling.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetOrDelExamDataModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetOrDelExamDataView;
import com.zenvetia.teacher.modules.main.vo.DelExamRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetOrDelExamDataPresenterImpl extends BasePresenter<IGetOrDelExamDataView> {

    /**
     * Assigned only in initModel and shared by the fetch and delete methods.
     */
    private GetOrDelExamDataModelImpl mGetOrDelExamDataModel;

    public GetOrDelExamDataPresenterImpl(IGetOrDelExamDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetOrDelExamDataModel = new GetOrDelExamDataModelImpl();
    }

    public void getExamData(GetExamRequest param) {
        mGetOrDelExamDataModel.getExamData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The fetch reply is parsed with plain deserialize into GetExamResponse.
                mView.getExamDataCallback(JsonUtils.deserialize(data, GetExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamDataError();
            }
        });
    }

    public void delExamData(DelExamRequest param) {
        mGetOrDelExamDataModel.delExamData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The delete reply goes through deserializeWithNull rather than deserialize,
                // unlike the fetch above.
                mView.delExamDataCallback(JsonUtils.deserializeWithNull(data, DelExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Delete failures have their own callback, separate from fetch failures.
                mView.delExamDataError();
            }
        });
    }
}
