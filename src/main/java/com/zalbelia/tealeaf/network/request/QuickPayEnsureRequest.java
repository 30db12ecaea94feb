/*
 * Carries the confirmation step of a quick payment: the SMS code, signing serial, merchant order
 * number, amount, merchant user id, the card's platform and list ids, and the user account. Its
 * fields match BindQuickPayEnsureRequest except for bank name and card type. It holds Strings
 * without checks, and toString defers to the inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class QuickPayEnsureRequest extends BaseRequest {
    /**
     * 收到的短信验证码
     */
    private String smsCode;

    /**
     * 签约流水
     */
    private String signSn;

    /**
     * 商户订单号
     */
    private String spbillno;

    /**
     * 金额
     */
    private String money;

    /**
     * 商户平台用户标识
     */
    private String spUserId;

    /**
     * 平台标识该卡的唯一ID
     */
    private String cardId;

    /**
     * 列表标识该卡的唯一ID
     */
    private String listId;

    /**
     * 用户账号
     */
    private String userId;

    /**
     * The accessors use snake_case names (sms_code, sign_sn, sp_userid) or run-together names
     * (cardid, listid) that differ from the camelCase fields.
     */
    public String getSms_code() {
        return smsCode;
    }

    public void setSms_code(String sms_code) {
        this.smsCode = sms_code;
    }

    public String getSpbillno() {
        return spbillno;
    }

    public void setSpbillno(String spbillno) {
        this.spbillno = spbillno;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSign_sn() {
        return signSn;
    }

    public void setSign_sn(String sign_sn) {
        this.signSn = sign_sn;
    }

    public String getSp_userid() {
        return spUserId;
    }

    public void setSp_userid(String sp_userid) {
        this.spUserId = sp_userid;
    }

    public String getCardid() {
        return cardId;
    }

    public void setCardid(String cardid) {
        this.cardId = cardid;
    }

    public String getListid() {
        return listId;
    }

    public void setListid(String listid) {
        this.listId = listid;
    }

    /**
     * getUserNo and setUserNo read and write the userId field. BindQuickPayEnsureRequest names the
     * same pair getUser_no and setUser_no.
     */
    public String getUserNo() {
        return userId;
    }

    public void setUserNo(String userNo) {
        this.userId = userNo;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
