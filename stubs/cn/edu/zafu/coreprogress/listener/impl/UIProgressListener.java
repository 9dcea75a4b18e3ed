// Stand-in for the CoreProgress library's UIProgressListener: delivers progress callbacks on the main thread.
package cn.edu.zafu.coreprogress.listener.impl;

import android.os.Handler;
import android.os.Looper;

import cn.edu.zafu.coreprogress.listener.ProgressListener;

public abstract class UIProgressListener implements ProgressListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void onProgress(final long currentBytes, final long contentLength, final boolean done, final Object tag) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onUIProgress(currentBytes, contentLength, done, tag);
            }
        });
    }

    @Override
    public void failed() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFailed(null);
            }
        });
    }

    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done, Object tag);

    public abstract void onFailed(Object tag);
}
