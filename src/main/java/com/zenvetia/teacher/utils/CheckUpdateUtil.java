package com.zenvetia.teacher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server for the newest client version and compares it with the installed one.
 */
public class CheckUpdateUtil {

    private static final int TIMEOUT = 10000;

    public interface CheckVersionCallback {

        void newversion(UpdateInfo info);

        void noversion();
    }

    /** The reply: {"code":0,"data":{"version_code":N,"version_name":"..","url":".."}}. */
    private static class VersionResponse {
        int code;
        UpdateInfo data;
    }

    /**
     * GETs url on a background thread, then on the main thread calls callback.newversion when the
     * server's version_code is greater than the installed versionCode, otherwise (or on any
     * failure) callback.noversion.
     */
    public void doCheckNetVersion(Context context, final String url, final CheckVersionCallback callback) {
        final Context appContext = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateInfo info = getNewerVersion(appContext, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info != null) {
                            callback.newversion(info);
                        } else {
                            callback.noversion();
                        }
                    }
                });
            }
        }, "check-update").start();
    }

    /** The server's version when it is newer than the installed one; null otherwise or on failure. */
    private UpdateInfo getNewerVersion(Context context, String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            VersionResponse response = new Gson().fromJson(out.toString("UTF-8"), VersionResponse.class);
            if (response == null || response.code != 0 || response.data == null) {
                return null;
            }
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return response.data.version_code > installed ? response.data : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
