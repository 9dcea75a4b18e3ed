/*
 * Fetches homework score and homework miss data through one model held in mModel. Each method
 * forwards its request with a listener bound to the view. Successful replies are parsed into their
 * own response types and reach separate view callbacks, while both failure paths end in
 * getHomeworkScoreError. initModel must run first, because mModel is null until then.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetHomeworkScoreModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetHomeworkScoreView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreRequest;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetHomeworkScorePresenterImpl extends BasePresenter<IGetHomeworkScoreView> {

    /**
     * Shared by both request methods and assigned only in initModel.
     */
    private GetHomeworkScoreModelImpl mModel;

    public GetHomeworkScorePresenterImpl(IGetHomeworkScoreView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mModel = new GetHomeworkScoreModelImpl();
    }

    public void getHomeworkScoreData(GetHomeworkScoreRequest param) {
        mModel.getHomeworkScoreData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener's handling comes first, then the score response is parsed and
                // delivered.
                mView.getHomeworkScoreCallback(JsonUtils.deserialize(data, GetHomeworkScoreResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getHomeworkScoreError();
            }
        });
    }

    public void getHomeworkMissData(GetHomeworkMissRequest param) {
        mModel.getHomeworkMissData(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Miss data gets its own success callback and response type.
                mView.getHomeworkMissCallback(JsonUtils.deserialize(data, GetHomeworkMissResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Miss failures reuse the score error callback, so that call alone does not tell
                // the view which request failed.
                mView.getHomeworkScoreError();
            }
        });
    }
}
