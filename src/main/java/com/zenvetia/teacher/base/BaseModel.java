/*
 * Runs HTTP requests for model subclasses. get puts the encoded request in the query string, and
 * post sends it as a form body. Both go through send, which reads the token on the calling thread,
 * runs request on a shared cached pool and posts the reply body or the failure back through the
 * main-thread handler. Any exception, including one for an error status, reaches the listener as
 * onFailure.
 */
package com.zenvetia.teacher.base;

import android.os.Handler;
import android.os.Looper;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.login.model.LoginInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request's public fields to the server, off the main thread, and hands the raw reply body
 * (or the failure) to the listener on the main thread. The signed-in teacher travels in the "token" header.
 */
public class BaseModel {

    /**
     * A cached pool reuses idle threads and creates new ones as needed, with no fixed limit.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected void get(String url, BaseRequest param, TransactionListener listener) {
        send("GET", URLs.absolute(url, encode(param)), null, listener);
    }

    protected void post(String url, BaseRequest param, TransactionListener listener) {
        send("POST", URLs.absolute(url, null), encode(param), listener);
    }

    private void send(final String method, final String url, final String form, final TransactionListener listener) {
        // The token is read on the calling thread before the worker starts, so a sign-out
        // afterwards does not change this request.
        LoginInfo loginInfo = AppContext.getInstance() == null ? null : AppContext.getInstance().getLoginInfoFromDb();
        final String token = loginInfo == null ? null : loginInfo.getToken();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String body = request(method, url, form, token);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(body);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            // The NetWorkException that request throws for an error status arrives
                            // here as the cause of a new one.
                            listener.onFailure(new NetWorkException(e));
                        }
                    });
                }
            }
        });
    }

    static String request(String method, String url, String form, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("token", token);
        }
        // post always passes a form string, even an empty one, so POST requests always send a
        // body; get passes null.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        int status = connection.getResponseCode();
        // For an error status no body is read, and the status number is the only detail kept, for
        // example "HTTP 404".
        if (status >= 400) {
            connection.disconnect();
            throw new NetWorkException("HTTP " + status);
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        connection.disconnect();
        // The reply is decoded as UTF-8 whatever charset the server declares.
        return bytes.toString("UTF-8");
    }

    /**
     * The request's public instance fields, null ones left out, as name=value pairs.
     */
    static String encode(BaseRequest param) {
        StringBuilder sb = new StringBuilder();
        // A null request gives "", which URLs.absolute treats as no query.
        if (param == null) {
            return "";
        }
        try {
            // getFields includes inherited public fields, in no guaranteed order.
            for (Field field : param.getClass().getFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value = field.get(param);
                if (value == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Names and values are URL-encoded as UTF-8, so a value "a b" is sent as a+b.
                sb.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
