/*
 * Carries a trading password change: the new tradPwd for a userNo, and the verificationCode with
 * its messageId. Its fields are those of UpdatePasswordRequest, with tradPwd in place of pwd.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class UpdateTradePwdRequest extends BaseRequest {

    private String messageId;
    private String tradPwd;
    private String userNo;
    private String verificationCode;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setTradPwd(String tradPwd) {
        this.tradPwd = tradPwd;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
