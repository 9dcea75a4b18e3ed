/*
 * Sends a share-statistics request for one view. The request goes to ShareStatisticsModelImpl with
 * a TransactionListener wrapping the view. A reply is parsed with JsonUtils.deserializeWithNull
 * into a BaseResponse for shareSuccessCall. A failure produces shareError, which has no arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.BaseResponse;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.ShareStatisticsModelImpl;
import com.zenvetia.teacher.modules.main.view.IShareStatisticsView;
import com.zenvetia.teacher.modules.main.vo.ShareStatisticsRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class ShareStatisticsRresenterImpl extends BasePresenter<IShareStatisticsView> {

    /**
     * Set only in initModel. shareStatistics dereferences it, so initModel must have run or the
     * call throws a NullPointerException.
     */
    private ShareStatisticsModelImpl mShareStatisticsModel;

    public ShareStatisticsRresenterImpl(IShareStatisticsView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mShareStatisticsModel = new ShareStatisticsModelImpl();
    }

    public void shareStatistics(ShareStatisticsRequest param) {
        mShareStatisticsModel.shareStatistics(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener handles the reply before the view callback.
                super.onSuccess(data);
                mView.shareSuccessCall(JsonUtils.deserializeWithNull(data, BaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view is told only that the share request failed.
                mView.shareError();
            }
        });
    }
}
