/*
 * Carries just the mobile number; it stays null until setMobile runs.
 */
package com.zalbelia.tealeaf.network.request;

/**
 * 获取短信验证码
 */
public class GetCodeRequest extends BaseRequest {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
