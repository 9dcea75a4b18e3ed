/*
 * Downloads a file on a new thread into G.APP_DOWNLOAD + fileName and reports the bytes received
 * through the progress listener after each read. On success it calls the view's downlaodCallback
 * on the main thread. Any exception goes to listener.failed instead, called on the worker thread.
 */
package com.zenvetia.teacher.common.net.download;

import android.os.Handler;
import android.os.Looper;

import com.zenvetia.teacher.common.constants.G;
import com.zenvetia.teacher.interfaces.IDownloadPersenter;
import com.zenvetia.teacher.interfaces.IDownloadView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.edu.zafu.coreprogress.listener.impl.UIProgressListener;

/**
 * Downloads a file into G.APP_DOWNLOAD under the given name, where installProcess looks for it.
 */
public class DownloadPresenterImpl implements IDownloadPersenter {

    private final IDownloadView mView;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadPresenterImpl(IDownloadView view) {
        mView = view;
    }

    @Override
    public void download(final String url, final String fileName, final UIProgressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(G.APP_DOWNLOAD + fileName);
                    // Creates the download folder if it is missing; FileOutputStream creates the
                    // file itself.
                    file.getParentFile().mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() >= 400) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    // This is -1 when the server sends no length, so progress totals can be -1
                    // until the end.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long current = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        current += n;
                        // Called on the worker thread after every chunk, for example at 8192 and
                        // then 16384 bytes.
                        listener.onProgress(current, total, false, null);
                    }
                    out.close();
                    in.close();
                    connection.disconnect();
                    // The final call reports completion with the total set to the bytes received,
                    // so a download of unknown length still ends as complete.
                    listener.onProgress(current, current, true, null);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the main thread so that the view can update its UI;
                            // installProcess can then open the file under the same name.
                            mView.downlaodCallback();
                        }
                    });
                } catch (Exception e) {
                    listener.failed();
                }
            }
        }).start();
    }
}
