/*
 * Carries the amount, merchant user id and signing serial for starting a quick payment. All three
 * are Strings with no checks, the accessors use snake_case names unlike the fields, and toString
 * defers to the inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class QuickPayApplyRequest extends BaseRequest {
    /**
     * 金额
     */
    private String money;

    /**
     * 商户平台用户标识
     */
    private String spUserId;

    /**
     * 签约流水
     */
    private String signSn;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSp_userid() {
        return spUserId;
    }

    public void setSp_userid(String sp_userid) {
        this.spUserId = sp_userid;
    }

    public String getSign_sn() {
        return signSn;
    }

    public void setSign_sn(String sign_sn) {
        this.signSn = sign_sn;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
