/*
 * Carries an email change: the user number, the old and new addresses, and a verification code
 * plus a verification id for each address. It holds seven Strings with no checks. Unlike most
 * sibling requests, it builds its own toString instead of calling toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class UpdateEmailRequest extends BaseRequest {
    private String userNo;
    private String oldMail;
    private String newMail;
    /**
     * The old and new code and id fields are independent, so setting one leaves the others
     * untouched, and a caller fills all four separately.
     */
    private String oldVerifyCode;
    private String newVerifyCode;
    private String oldVerifyId;
    private String newVerifyId;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getOldMail() {
        return oldMail;
    }

    public void setOldMail(String oldMail) {
        this.oldMail = oldMail;
    }

    public String getNewMail() {
        return newMail;
    }

    public void setNewMail(String newMail) {
        this.newMail = newMail;
    }

    public String getOldVerifyCode() {
        return oldVerifyCode;
    }

    public void setOldVerifyCode(String oldVerifyCode) {
        this.oldVerifyCode = oldVerifyCode;
    }

    public String getNewVerifyCode() {
        return newVerifyCode;
    }

    public void setNewVerifyCode(String newVerifyCode) {
        this.newVerifyCode = newVerifyCode;
    }

    public String getOldVerifyId() {
        return oldVerifyId;
    }

    public void setOldVerifyId(String oldVerifyId) {
        this.oldVerifyId = oldVerifyId;
    }

    public String getNewVerifyId() {
        return newVerifyId;
    }

    public void setNewVerifyId(String newVerifyId) {
        this.newVerifyId = newVerifyId;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, for example UpdateEmailRequest [userNo=7,
        // oldMail=null, ...]. A null field prints as null.
        return "UpdateEmailRequest [userNo=" + userNo + ", oldMail=" + oldMail + ", newMail=" + newMail + ", oldVerifyCode=" + oldVerifyCode + ", newVerifyCode=" + newVerifyCode
                + ", oldVerifyId=" + oldVerifyId + ", newVerifyId=" + newVerifyId + "]";
    }

}
