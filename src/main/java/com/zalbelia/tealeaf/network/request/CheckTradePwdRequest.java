/*
 * Carries a trading password and a user id for a check; the password, unlike userId, can be read
 * back through getTradingPassword.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class CheckTradePwdRequest extends BaseRequest {

    private String tradingPassword;
    private String userId;

    public void setTradingPassword(String tradingPassword) {
        this.tradingPassword = tradingPassword;
    }

    public String getTradingPassword() {
        return tradingPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
