/*
 * Carries the order ids and the user id for settling a purchase. orderIds is a single String, so
 * the several order numbers its comment mentions travel in one value. toString defers to the
 * inherited toJson.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class PurchaseSettleRequest extends BaseRequest {

    /**
     * 多订单订单号
     */
    private String orderIds;

    /**
     * 用户唯一标记
     */
    private String userId;

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
