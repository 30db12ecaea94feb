/*
 * Carries the confirmation step for binding a quick-pay card: the SMS code received, merchant
 * order number, amount, signing serial, merchant user id, and the card's bank name, type and
 * identifiers. It only holds Strings and performs no checks. The accessors use snake_case or
 * run-together names, and toString defers to the inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class BindQuickPayEnsureRequest extends BaseRequest {
    /**
     * 收到的短信验证码
     */
    private String smsCode;

    /**
     * 商户订单号
     */
    private String spbillno;

    /**
     * 金额
     */
    private String money;

    /**
     * 签约流水
     */
    private String signSn;

    /**
     * 商户平台用户标识
     */
    private String spUserId;

    /**
     * 银行名称
     */
    private String bankName;

    /**
     * 卡种类型
     */
    private String cardType;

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
     * The accessor names (sms_code, sign_sn, sp_userid, card_type, cardid, listid, user_no) differ
     * from the field names. Search by accessor name, not field name, when tracing where a value is
     * set.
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

    public void setSign_sn(String signSn) {
        this.signSn = signSn;
    }

    public String getSp_userid() {
        return spUserId;
    }

    public void setSp_userid(String sp_userid) {
        this.spUserId = sp_userid;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCard_type() {
        return cardType;
    }

    public void setCard_type(String card_type) {
        this.cardType = card_type;
    }

    public String getCardid() {
        return cardId;
    }

    public void setCardid(String cardId) {
        this.cardId = cardId;
    }

    public String getListid() {
        return listId;
    }

    public void setListid(String listId) {
        this.listId = listId;
    }

    /**
     * getUser_no and setUser_no read and write the userId field, not a field named userNo.
     */
    public String getUser_no() {
        return userId;
    }

    public void setUser_no(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
