package com.zenvetia.teacher.interfaces;

import cn.edu.zafu.coreprogress.listener.impl.UIProgressListener;

/**
 * Downloads a file into G.APP_DOWNLOAD, reporting progress on the UI thread.
 */
public interface IDownloadPersenter {

    void download(String url, String fileName, UIProgressListener listener);
}
