/*
 * Carries a recharge, with tranAmount as a string and the paying userId; the amount is not parsed
 * or checked here.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class PingAnRechargeRequest extends BaseRequest {

    private String tranAmount;
    private String userId;

    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
