/*
 * Carries the signing serial, merchant order number and merchant user id for a quick-pay SMS
 * request. The accessors use snake_case names unlike the fields, and toString defers to the
 * inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class QuickSendSmsRequest extends BaseRequest {
    private String signSn;
    private String spbillno;
    private String spUserId;

    public String getSign_sn() {
        return signSn;
    }

    public void setSign_sn(String sign_sn) {
        this.signSn = sign_sn;
    }

    public String getSpbillno() {
        return spbillno;
    }

    public void setSpbillno(String spbillno) {
        this.spbillno = spbillno;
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
