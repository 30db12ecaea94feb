/*
 * Requests the trade list of a single product, chosen by productId.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class GetTradeListRequest extends BaseRequest {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
