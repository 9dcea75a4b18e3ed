/*
 * Fetches four related sets of exam data through a single model held in mModel: the pandect
 * summary, scores, misses and contract. Each public method forwards its request with a view-bound
 * listener. On success the string reply is parsed into that request's own response type and passed
 * to a distinct view callback. Every failure, whichever request it came from, ends in
 * getExamPandectError. initModel must have run first, since mModel is null until then.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetExamPandectModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetExamPandectView;
import com.zenvetia.teacher.modules.main.vo.GetExamContractRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamContractResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetExamPandectPresenterImpl extends BasePresenter<IGetExamPandectView> {

    /**
     * Shared by all four request methods and assigned only in initModel.
     */
    private GetExamPandectModelImpl mModel;

    public GetExamPandectPresenterImpl(IGetExamPandectView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new GetExamPandectModelImpl();
    }

    public void getExamPandect(GetExamPandectRequest param) {
        mModel.getExamPandect(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's success handling runs before the reply is parsed and
                // forwarded; the same order holds in all four methods.
                super.onSuccess(data);
                mView.getExamPandectCallback(JsonUtils.deserialize(data, GetExamPandectResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamPandectError();
            }
        });
    }

    public void getExamScore(GetExamScoreRequest param) {
        mModel.getExamScore(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getExamScoreCallback(JsonUtils.deserialize(data, GetExamScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Score failures reuse the pandect error callback, so the view cannot tell from
                // that call alone which request failed.
                mView.getExamPandectError();
            }
        });
    }

    public void getExamMiss(GetExamMissRequest param) {
        mModel.getExamMiss(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Each success path still has its own callback; in this class only the error path
                // is shared.
                mView.getExamMissCallback(JsonUtils.deserialize(data, GetExamMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Miss failures also land in getExamPandectError.
                mView.getExamPandectError();
            }
        });
    }

    public void getExamContract(GetExamContractRequest param) {
        mModel.getExamContract(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                mView.getExamContractCallback(JsonUtils.deserialize(data, GetExamContractResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Contract failures take the same shared error path. A view that needs separate
                // error handling per request would need new callbacks wired in here.
                mView.getExamPandectError();
            }
        });
    }
}
