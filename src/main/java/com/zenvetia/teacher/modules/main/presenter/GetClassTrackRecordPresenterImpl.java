/*
 * Fetches a class track record for a view. The request and a view-bound listener go to the model
 * built in initModel. On success the string reply is parsed into GetClassTrackRecordResponse and
 * passed to the view; on failure the view's error method is invoked after the base listener's own
 * handling.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetClassTrackRecordModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetClassTrackRecordView;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetClassTrackRecordResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetClassTrackRecordPresenterImpl extends BasePresenter<IGetClassTrackRecordView> {

    /**
     * Null until initModel assigns it, so getClassTrackRecord must not be called earlier.
     */
    private GetClassTrackRecordModelImpl mGetClassTrackRecordModel;

    public GetClassTrackRecordPresenterImpl(IGetClassTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetClassTrackRecordModel = new GetClassTrackRecordModelImpl();
    }

    public void getClassTrackRecord(GetClassTrackRecordRequest param) {
        mGetClassTrackRecordModel.getClassTrackRecord(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base handling comes first, then parsing and the view callback, in that
                // order.
                super.onSuccess(data);
                mView.getClassTrackRecordCallback(JsonUtils.deserialize(data, GetClassTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view receives only an error signal here, not the exception.
                mView.getClassTrackRecordError();
            }
        });
    }
}
