/*
 * Turns any error delivered to an RxJava subscriber into an ApiException carrying a code and a
 * display message, then hands it to one of two subclass hooks. Server-reported ResultException
 * failures go to onResultError, while HTTP, parse and all other failures go to onException. The
 * three display texts are fixed at construction and reused for every call.
 */
package com.zero.zeroframe.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

/**
 * 异常处理
 */
public abstract class AbsErrorAction implements Action1<Throwable> {
    /**
     * 对错误进行统一处理
     * 隐藏ProgressDialog等
     */

    private final String networkMsg;
    private final String parseMsg;
    private final String unknownMsg;

    /**
     * ------------对应HTTP的状态码-------------
     */

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    protected AbsErrorAction(String networkMsg, String parseMsg, String unknownMsg) {
        this.networkMsg = networkMsg;
        this.parseMsg = parseMsg;
        this.unknownMsg = unknownMsg;
    }

    /**
     * With this constructor all three display texts are the same string.
     */
    protected AbsErrorAction() {
        this("网络异常", "网络异常",
                "网络异常");
    }

    @Override
    public void call(Throwable throwable) {
        ApiException ex;
        try {
            // The HTTP status becomes the exception code, so a 404 response yields code 404 with
            // networkMsg as its text.
            if (throwable instanceof HttpException) {//HTTP错误
                Logger.e(((HttpException) throwable).message());
                HttpException httpException = (HttpException) throwable;
                ex = new ApiException(throwable,
                        httpException.code());
                // Every status, listed or not, falls through to default, so all HTTP codes share
                // networkMsg.
                switch (httpException.code()) {
                    case UNAUTHORIZED:
                    case FORBIDDEN:
                    case NOT_FOUND:
                    case REQUEST_TIMEOUT:
                    case GATEWAY_TIMEOUT:
                    case INTERNAL_SERVER_ERROR:
                    case BAD_GATEWAY:
                    case SERVICE_UNAVAILABLE:
                    default:
                        ex.setDisplayMessage(networkMsg);// 均视为网络错误
                        break;
                }
                onException(ex);
            } else if (throwable instanceof ResultException) {//服务器返回的错误

                ResultException resultException = (ResultException) throwable;
                // Keeps the server's own error code and message instead of a fixed text.
                ex = new ApiException(resultException,
                        resultException.getErrCode());
                ex.setDisplayMessage(resultException.getMessage());
                onResultError(ex);
            } else if (throwable instanceof JsonParseException
                    || throwable instanceof JSONException
                    || throwable instanceof ParseException) {
                // Code 1001 marks parse failures; 1000 below marks any other throwable.
                ex = new ApiException(throwable, 1001);
                ex.setDisplayMessage(parseMsg);// 均视为解析错误
                onException(ex);
            } else {
                ex = new ApiException(throwable, 1000);
                ex.setDisplayMessage(unknownMsg);
                onException(ex);
            }
            Logger.e(ex.getMessage());
        } catch (Throwable th) {
            ex = new ApiException(th, 1000);
            ex.setDisplayMessage(unknownMsg);
            onException(ex);
            Logger.e(ex.getMessage());
        }
    }

    /**
     * Only ResultException failures arrive here.
     */
    protected abstract void onResultError(ApiException ex);

    protected abstract void onException(ApiException ex);
}
