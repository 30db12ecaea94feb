/*
 * Carries a password change: the new pwd and userNo, plus the verificationCode and the messageId
 * of the code it answers. It matches UpdateTradePwdRequest except that the password field is pwd.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class UpdatePasswordRequest extends BaseRequest {

    private String messageId;
    private String pwd;
    private String userNo;
    private String verificationCode;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
