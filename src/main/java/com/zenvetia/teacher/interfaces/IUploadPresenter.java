package com.zenvetia.teacher.interfaces;

import java.io.File;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

/**
 * Uploads an image; the result goes to IUploadView.uploadCallback.
 */
public interface IUploadPresenter {

    void upload(File file, ProgressListener listener);
}
