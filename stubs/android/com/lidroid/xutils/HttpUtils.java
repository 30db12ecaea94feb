// Stand-in for xUtils 2 (not served): sends each request on its own thread through HttpURLConnection and answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int soTimeout = 15000;

    /** Read timeout in milliseconds. */
    public HttpUtils configSoTimeout(int soTimeout) {
        this.soTimeout = soTimeout;
        return this;
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /** A status of 300 or more, or a broken connection, ends in onFailure; the body is the String result. */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // Each request gets a new thread. xUtils runs requests on a shared executor, and its send
        // returns an HttpHandler that can cancel them; here nothing is returned, so a request
        // can't be stopped.
        new Thread(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method.name());
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(soTimeout);
                    if (params != null) {
                        params.writeTo(conn);
                    }
                    final int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    if (in != null) {
                        byte[] buf = new byte[4096];
                        for (int n; (n = in.read(buf)) > 0; ) {
                            body.write(buf, 0, n);
                        }
                        in.close();
                    }
                    conn.disconnect();
                    final String result = body.toString("UTF-8");
                    if (code < 300) {
                        // The body is always a String cast unchecked to T, so a callback of
                        // another type gets a ClassCastException when it reads result.
                        answer(callBack, new ResponseInfo<T>((T) result, code), null);
                    } else {
                        answer(callBack, null, new HttpException(code, result));
                    }
                } catch (IOException e) {
                    answer(callBack, null, new HttpException(e));
                }
            }
        }).start();
    }

    private static <T> void answer(final RequestCallBack<T> callBack, final ResponseInfo<T> info, final HttpException e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (e == null) {
                    callBack.onSuccess(info);
                } else {
                    callBack.onFailure(e, e.getMessage());
                }
            }
        });
    }
}
