/*
 * Loads track records for one view. The request goes to GetTrackRecordModelImpl with a view-bound
 * TransactionListener. A reply string is parsed with JsonUtils.deserialize into a
 * GetTrackRecordResponse and passed to getTrackRecordCallback. A failure reaches the view as
 * getTrackRecordError, with no arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetTrackRecordModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetTrackRecordView;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordRequest;
import com.zenvetia.teacher.modules.main.vo.GetTrackRecordResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetTrackRecordPresenterImpl extends BasePresenter<IGetTrackRecordView> {

    /**
     * Created only in initModel. Calling getTrackRecordData before initModel throws a
     * NullPointerException when it dereferences this field.
     */
    private GetTrackRecordModelImpl mGetTrackRecordModel;

    public GetTrackRecordPresenterImpl(IGetTrackRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetTrackRecordModel = new GetTrackRecordModelImpl();
    }

    public void getTrackRecordData(GetTrackRecordRequest param) {
        mGetTrackRecordModel.getTrackRecordData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The superclass runs its handling before the view receives the parsed records.
                super.onSuccess(data);
                mView.getTrackRecordCallback(JsonUtils.deserialize(data, GetTrackRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is not given the exception.
                mView.getTrackRecordError();
            }
        });
    }
}
