/*
 * Fetches appreciation-time data for a view. The caller's request goes to the model together with
 * a listener bound to the view. The model's string reply then comes back either as a parsed
 * GetAppreciationTimeResponse or as an error notice on that view. The model field is set only in
 * initModel, so initModel must run before getAppreciationTimeData is called.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetAppreciationTimeModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetAppreciationTimeView;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeRequest;
import com.zenvetia.teacher.modules.main.vo.GetAppreciationTimeResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetAppreciationTimePresenterImpl extends BasePresenter<IGetAppreciationTimeView> {

    /**
     * Starts as null and is assigned only in initModel; every request from this presenter goes
     * through this one instance.
     */
    private GetAppreciationTimeModelImpl mGetAppreciationTimeModel;

    public GetAppreciationTimePresenterImpl(IGetAppreciationTimeView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetAppreciationTimeModel = new GetAppreciationTimeModelImpl();
    }

    public void getAppreciationTimeData(GetAppreciationTimeRequest param) {
        mGetAppreciationTimeModel.getAppreciationTimeData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's own success handling runs first, and only then is the reply
                // parsed and handed to the view.
                super.onSuccess(data);
                mView.getAppreciationTimeCallback(JsonUtils.deserialize(data, GetAppreciationTimeResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Failures reach the view only as this argument-less signal; the NetWorkException
                // itself stays with the base listener.
                mView.getAppreciationTimeError();
            }
        });
    }
}
