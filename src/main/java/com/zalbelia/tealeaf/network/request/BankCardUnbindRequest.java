/*
 * Holds the fields for unbinding a quick-pay bank card. The getters and setters use snake_case
 * names while the fields are camelCase. toString returns whatever the inherited toJson builds.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class BankCardUnbindRequest extends BaseRequest {
    /**
     * 快捷绑卡解sign_sn
     */
    private String signSn;
    /**
     * 解绑的卡ID
     */
    private String accountId;
    /**
     * 解约快捷绑卡的用户id
     */
    private String spUserId;
    /**
     * 修改类型
     */
    private String sign_status;

    public String getSign_sn() {
        return signSn;
    }

    public void setSign_sn(String signSn) {
        this.signSn = signSn;
    }

    /**
     * getId and setId read and write accountId, so "id" here means the account of the card being
     * unbound.
     */
    public String getId() {
        return accountId;
    }

    public void setId(String accountId) {
        this.accountId = accountId;
    }

    public String getSp_userid() {
        return spUserId;
    }

    public void setSp_userid(String spUserId) {
        this.spUserId = spUserId;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
