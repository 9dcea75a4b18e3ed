/*
 * Requests an artist saying and reports the outcome to the view. The request and a view-bound
 * listener go to the model. On success the raw string reply is parsed into GetArtistSayingResponse
 * and passed to the view's callback; on failure the view's error method is called. initModel must
 * run first, because the model field is null until then.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetArtistSayingModelImpl;
import com.zenvetia.teacher.modules.main.view.GetArtistSayingView;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingRequest;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetArtistSayingPresenterImpl extends BasePresenter<GetArtistSayingView> {

    /**
     * Null until initModel creates it; getArtistSaying dereferences it directly.
     */
    private GetArtistSayingModelImpl mGetArtistSayingModel;

    public GetArtistSayingPresenterImpl(GetArtistSayingView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetArtistSayingModel = new GetArtistSayingModelImpl();
    }

    public void getArtistSaying(GetArtistSayingRequest param) {
        mGetArtistSayingModel.getArtistSaying(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's handling runs before the parsed response reaches the view.
                super.onSuccess(data);
                mView.getArtistSayingCallBack(JsonUtils.deserialize(data, GetArtistSayingResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Only a no-argument error signal reaches the view, so the exception details are
                // not passed on.
                mView.getArtistSayingError();
            }
        });
    }
}
