package com.zenvetia.teacher.common.views;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * 下载新版本的进度
 */
public class DialogProgressFragment extends DialogFragment {

    private ProgressDialog mDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new ProgressDialog(getActivity());
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMessage("正在下载新版本…");
        mDialog.setMax(100);
        return mDialog;
    }

    public void onProgressChange(long currentBytes, long contentLength) {
        if (mDialog != null && contentLength > 0) {
            mDialog.setProgress((int) (currentBytes * 100 / contentLength));
        }
    }
}
