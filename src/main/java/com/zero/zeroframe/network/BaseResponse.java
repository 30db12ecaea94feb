package com.zero.zeroframe.network;

/**
 * 服务器返回的公共部分: status 200 为成功, declare 为说明, total 为总数
 */
public class BaseResponse {
    public static final int SUCCESS = 200;

    private int status;
    private String declare;
    private int total;

    public int getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public String getDeclare() {
        return declare;
    }

    public int getTotal() {
        return total;
    }
}
