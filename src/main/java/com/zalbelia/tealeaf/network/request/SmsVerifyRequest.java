/*
 * Holds two strings, messageCode and msgCode, each set by its own setter and never read in this
 * class.
 */
package com.zalbelia.tealeaf.network.request;

/**
 * 校验短信验证码: 用户输入的验证码和获取验证码时返回的编号
 */
public class SmsVerifyRequest extends BaseRequest {
    private String messageCode;
    private String msgCode;

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
