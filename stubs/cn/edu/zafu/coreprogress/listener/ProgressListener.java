// Stand-in for the CoreProgress library's ProgressListener: transfer progress and failure callbacks.
package cn.edu.zafu.coreprogress.listener;

public interface ProgressListener {
    void onProgress(long currentBytes, long contentLength, boolean done, Object tag);

    void failed();
}
