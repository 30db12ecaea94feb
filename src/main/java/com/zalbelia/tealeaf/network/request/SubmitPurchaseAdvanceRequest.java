package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class SubmitPurchaseAdvanceRequest extends BaseRequest {

    private Integer quantity;
    private String tradingPassword;
    private String userId;
    private String skuId;

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTradingPassword(String tradingPassword) {
        this.tradingPassword = tradingPassword;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
