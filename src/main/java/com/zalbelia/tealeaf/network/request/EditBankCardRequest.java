/*
 * Carries the account id of a card to edit, the owning user id and the messageCode entered for
 * this edit, all as strings.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class EditBankCardRequest extends BaseRequest {

    private String acctId;
    private String messageCode;
    private String userId;

    public void setAcctId(String acctId) {
        this.acctId = acctId;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
