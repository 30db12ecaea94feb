package com.zero.zeroframe.network;

/**
 * 服务器返回的错误: status 不为 200
 */
public class ResultException extends RuntimeException {
    private final int errCode;

    public ResultException(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
