/*
 * Describes a withdrawal to a bank account for a userId: the account number, the account name, the
 * bank and the amount. The amount is a String, so its format and range are left to whoever sets
 * it.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class WithdrawRequest extends BaseRequest {

    private String account;
    private String accountName;
    private String amount;
    private String bank;
    private String userId;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
