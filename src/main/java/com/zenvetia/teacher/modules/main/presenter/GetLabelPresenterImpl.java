/*
 * Loads growth labels in two ways, all labels or a narrower label set, through one model created
 * in initModel. Both methods take the same GrowLabelRequest type. Each sends its request to the
 * model with a view-bound listener and parses the reply into a different response class. Failures
 * from either request go to the single getLabelError callback.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetLabelModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetLabelView;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetLabelPresenterImpl extends BasePresenter<IGetLabelView> {

    /**
     * Shared by both methods and assigned only in initModel, which must run before either is
     * called.
     */
    private GetLabelModelImpl mGetLabelModel;

    public GetLabelPresenterImpl(IGetLabelView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetLabelModel = new GetLabelModelImpl();
    }

    public void getAllLable(GrowLabelRequest param) {
        // This public method is spelled getAllLable, but it calls the model's getAllLabel.
        mGetLabelModel.getAllLabel(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The all-labels reply is parsed into GrowAllLabelResponse; the other method uses
                // GrowLabelResponse.
                mView.getAllLabelCallBack(JsonUtils.deserialize(data, GrowAllLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getLabelError();
            }
        });
    }

    public void getLabel(GrowLabelRequest param) {
        mGetLabelModel.getLabel(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getLabelCallBack(JsonUtils.deserialize(data, GrowLabelResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Both failure paths share getLabelError, so the view cannot tell from it which
                // request failed.
                mView.getLabelError();
            }
        });
    }
}
