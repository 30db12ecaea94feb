// Stand-in for xUtils 2 (not served): a failed request, with the HTTP status when the server answered.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    /**
     * xUtils keeps the status for getExceptionCode(); here it is only the message prefix.
     */
    public HttpException(int statusCode, String body) {
        super(statusCode + " " + body);
    }
}
