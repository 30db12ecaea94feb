/*
 * Carries an order with a service string, a total as text and the userId; no field is validated or
 * read here.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class WFTOrderRequest extends BaseRequest {

    private String service;
    private String total;
    private String userId;

    public void setService(String service) {
        this.service = service;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
