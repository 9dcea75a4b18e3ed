/*
 * Fetches homework pandect data for a view. The request and a view-bound listener go to the model
 * created in initModel. On success the string reply is parsed into GetHomeworkPandectResponse and
 * passed to the view's callback; on failure the view's error method is called after the base
 * listener's handling.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetHomeworkPandectModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkPandectView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkPandectResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetHomeworkPandectPresenterImpl extends BasePresenter<IGetHomeworkPandectView> {

    /**
     * Null until initModel assigns it, so getHomeworkPandectData must not be called earlier.
     */
    private GetHomeworkPandectModelImpl mGetHomeworkPandectModel;

    public GetHomeworkPandectPresenterImpl(IGetHomeworkPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetHomeworkPandectModel = new GetHomeworkPandectModelImpl();
    }

    public void getHomeworkPandectData(GetHomeworkPandectRequest param) {
        mGetHomeworkPandectModel.getHomeworkPandectData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's success handling runs before the reply is parsed and
                // forwarded.
                super.onSuccess(data);
                mView.getHomeworkPandectCallback(JsonUtils.deserialize(data, GetHomeworkPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets an error signal only, without the exception.
                mView.getHomeworkPandectError();
            }
        });
    }
}
