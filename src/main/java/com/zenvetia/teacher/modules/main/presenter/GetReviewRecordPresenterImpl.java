/*
 * Loads review records for one view. The request and a view-bound TransactionListener go to
 * GetReviewRecordModelImpl. On success the reply string is parsed with JsonUtils.deserialize into
 * a GetReviewRecordResponse and handed to getReviewRecordCallback. On failure the view gets
 * getReviewRecordError, which takes no arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetReviewRecordModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetReviewRecordView;
import com.zenvetia.teacher.modules.main.vo.GetReviewRecordResponse;
import com.zenvetia.teacher.modules.main.vo.ReviewRecordRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetReviewRecordPresenterImpl extends BasePresenter<IGetReviewRecordView> {

    /**
     * Created only in initModel. getReviewRecordData dereferences it, so initModel must run before
     * any request or the call throws a NullPointerException.
     */
    private GetReviewRecordModelImpl mGetReviewRecordModel;

    public GetReviewRecordPresenterImpl(IGetReviewRecordView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetReviewRecordModel = new GetReviewRecordModelImpl();
    }

    public void getReviewRecordData(ReviewRecordRequest param) {
        mGetReviewRecordModel.getReviewRecordData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The superclass handling runs before the parse, so the parse and the view
                // callback come after it.
                super.onSuccess(data);
                mView.getReviewRecordCallback(JsonUtils.deserialize(data, GetReviewRecordResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception stays inside the listener, and the view receives only the bare
                // error call.
                mView.getReviewRecordError();
            }
        });
    }
}
