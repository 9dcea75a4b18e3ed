package com.zenvetia.teacher.common.net;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.common.exception.NetWorkException;

/**
 * Receives a request's raw reply body or its failure, on the main thread. The base handling closes
 * the progress dialog of the view it was given.
 */
public class TransactionListener {

    private IBaseView mView;

    public TransactionListener() {
    }

    public TransactionListener(IBaseView view) {
        mView = view;
    }

    public void onSuccess(String data) {
        if (mView != null) {
            mView.hideProgress();
        }
    }

    public void onFailure(NetWorkException e) {
        if (mView != null) {
            mView.hideProgress();
        }
    }
}
