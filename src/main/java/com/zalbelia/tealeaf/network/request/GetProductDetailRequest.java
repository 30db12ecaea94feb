/*
 * Asks for one product's detail by productId, together with the caller's userNo; both are strings.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class GetProductDetailRequest extends BaseRequest {

    private String productId;
    private String userNo;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
