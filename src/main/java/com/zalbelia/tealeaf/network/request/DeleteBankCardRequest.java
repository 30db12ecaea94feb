/*
 * Identifies a bank card to delete by its accountId and the userId it belongs to; both start as
 * null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class DeleteBankCardRequest extends BaseRequest {

    private String accountId;
    private String userId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
