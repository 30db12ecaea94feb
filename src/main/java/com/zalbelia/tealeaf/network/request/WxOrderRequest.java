/*
 * Carries an order total as a string and the userId, like WFTOrderRequest but without a service
 * field.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class WxOrderRequest extends BaseRequest {

    private String total;
    private String userId;

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
