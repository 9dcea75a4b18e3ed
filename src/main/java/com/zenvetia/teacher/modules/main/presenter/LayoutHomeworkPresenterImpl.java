/*
 * Submits a homework layout request for one view. The request goes to LayoutHomeworkModelImpl
 * together with a TransactionListener bound to the view. A reply string is parsed with
 * JsonUtils.deserializeWithNull into a LayoutHomeworkResponse for layoutHomeworkCallback. A
 * failure produces layoutHomeworkError, which has no arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.LayoutHomeworkModelImpl;
import com.zenvetia.teacher.modules.main.view.ILayoutHomeworkView;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkRequest;
import com.zenvetia.teacher.modules.main.vo.LayoutHomeworkResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class LayoutHomeworkPresenterImpl extends BasePresenter<ILayoutHomeworkView> {

    /**
     * Assigned only in initModel. layoutHomework dereferences it, so initModel must run first or
     * the call throws a NullPointerException.
     */
    private LayoutHomeworkModelImpl mLayoutHomeworkModel;

    public LayoutHomeworkPresenterImpl(ILayoutHomeworkView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mLayoutHomeworkModel = new LayoutHomeworkModelImpl();
    }

    public void layoutHomework(LayoutHomeworkRequest param) {
        mLayoutHomeworkModel.layoutHomeworkData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the reply before this parse and the view callback.
                super.onSuccess(data);
                mView.layoutHomeworkCallback(JsonUtils.deserializeWithNull(data, LayoutHomeworkResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not handed to the view.
                mView.layoutHomeworkError();
            }
        });
    }
}
