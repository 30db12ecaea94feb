// Stand-in for the WeChat SDK (not rebuilt, billing): a payment request; nothing can pay it in this build.
package com.tencent.mm.sdk.modelpay;

/**
 * The WeChat SDK's PayReq extends BaseReq and checks its fields in checkArgs; this one only holds
 * the fields.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
