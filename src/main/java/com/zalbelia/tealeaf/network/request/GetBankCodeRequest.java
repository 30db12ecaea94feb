/*
 * Gathers what is needed to request a code for a bank card: the account id, bank name,
 * superBankNo, mobile phone and user id. All five are strings written through setters and never
 * read here.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class GetBankCodeRequest extends BaseRequest {

    private String acctId;
    private String bankName;
    private String mobilePhone;
    private String superBankNo;
    private String userId;

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setSuperBankNo(String superBankNo) {
        this.superBankNo = superBankNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
