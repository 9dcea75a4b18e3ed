/*
 * Handles three homework queries for one view: checking started homework, fetching homework and
 * fetching layouted homework. All three go through the single model created in initModel. Each
 * method sends its own request type to the model with a listener bound to the view. On success the
 * string reply is parsed into the matching response class and delivered to a callback specific to
 * that query. Each query also has its own error callback, and the base listener always handles
 * success or failure before the view is told.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetHomeworkDataModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkDataView;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.CheckStartedHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkResponse;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.GetLayoutedHomeworkResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetHomeworkDataPresenterImpl extends BasePresenter<IGetHomeworkDataView> {

    /**
     * Shared by all three query methods and assigned only in initModel; any query before initModel
     * dereferences null.
     */
    private GetHomeworkDataModelImpl mGetHomeworkDataModel;

    public GetHomeworkDataPresenterImpl(IGetHomeworkDataView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkDataModel = new GetHomeworkDataModelImpl();
    }

    public void checkStartedHomeworkData(CheckStartedHomeworkRequest param) {
        // The started-homework check uses its own request and response pair, separate from the
        // plain homework fetch below.
        mGetHomeworkDataModel.checkStartedHomeworkData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.checkStartedHomeworkDataCallback(JsonUtils.deserialize(data, CheckStartedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Error callbacks are distinct per query, so the view can tell which of the three
                // requests failed.
                mView.checkStartedHomeworkDataError();
            }
        });
    }

    public void getHomeworkData(GetHomeworkRequest param) {
        mGetHomeworkDataModel.getHomeworkData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply is parsed with plain deserialize, as in the other two queries.
                mView.getHomeworkDataCallback(JsonUtils.deserialize(data, GetHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkDataError();
            }
        });
    }

    public void getLayoutedHomeworkData(GetLayoutedHomeworkRequest param) {
        mGetHomeworkDataModel.getLayoutedHomeworkData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The layouted query mirrors getHomeworkData but parses into
                // GetLayoutedHomeworkResponse and reports through its own callbacks.
                mView.getLayoutedHomeworkDataCallback(JsonUtils.deserialize(data, GetLayoutedHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLayoutedHomeworkDataError();
            }
        });
    }
}
