/*
 * Carries the details for applying to bind a card for quick pay: bank segment, card id, identity
 * number, mobile, amount, name, validity date, sCode and merchant user id. Every field is a
 * String, including the amount, so no number format is checked here. The accessors use snake_case
 * or run-together names that differ from the camelCase fields, and toString hands off to the
 * inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class BindQuickPayApplyRequest extends BaseRequest {
    /**
     * Read and written only through getBank_segment and setBank_segment.
     */
    private String bankSegment;


    /**
     * 用户的手机号码
     */
    private String mobile;



    /**
     * Read and written through getCardid and setCardid.
     */
    private String cardId;

    /**
     * 快捷绑卡的身份证号
     */
    private String creId;

    /**
     * Read and written through getS_code and setS_code.
     */
    private String sCode;

    /**
     * 快捷充值金额
     */
    private String money;

    /**
     * 用户的真实姓名
     */
    private String trueName;

    /**
     * 银行卡的有效期
     */
    private String validDate;

    /**
     * 商户平台用户账户标识
     */
    private String spUserId;


    public String getBank_segment() {
        return bankSegment;
    }

    public void setBank_segment(String bank_segment) {
        this.bankSegment = bank_segment;
    }

    public String getCardid() {
        return cardId;
    }

    public void setCardid(String cardid) {
        this.cardId = cardid;
    }

    public String getCre_id() {
        return creId;
    }

    public void setCre_id(String cre_id) {
        this.creId = cre_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getS_code() {
        return sCode;
    }

    public void setS_code(String s_code) {
        this.sCode = s_code;
    }

    public String getTruename() {
        return trueName;
    }

    public void setTruename(String truename) {
        this.trueName = truename;
    }

    public String getValid_date() {
        return validDate;
    }

    public void setValid_date(String valid_date) {
        this.validDate = valid_date;
    }

    public String getSp_userid() {
        return spUserId;
    }

    public void setSp_userid(String sp_userid) {
        this.spUserId = sp_userid;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
