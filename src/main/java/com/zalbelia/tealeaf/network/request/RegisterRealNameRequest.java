/*
 * Carries a real-name registration: the id card number, the id holder's name, a deviceNumber and a
 * type, all as strings that stay null until set.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class RegisterRealNameRequest extends BaseRequest {

    private String deviceNumber;
    private String idCard;
    private String idHolder;
    private String type;

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdHolder(String idHolder) {
        this.idHolder = idHolder;
    }

    public void setType(String type) {
        this.type = type;
    }
}
