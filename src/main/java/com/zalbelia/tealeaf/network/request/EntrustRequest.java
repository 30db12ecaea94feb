/*
 * Describes an entrust order: price, quantity, type, the trader password, the user, and the
 * product and sku it concerns. Price and quantity are strings, so this class enforces no numeric
 * range on them.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class EntrustRequest extends BaseRequest {

    private String prices;
    private String quantity;
    private String tradersPWD;
    /**
     * type is free text; the class does not restrict which values it takes.
     */
    private String type;
    private String userId;
    private String skuId;
    private String productId;

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setTradersPWD(String tradersPWD) {
        this.tradersPWD = tradersPWD;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
