/*
 * Describes a consignment: the product by name and number, the warehouse, the user number and the
 * amount. The amount is held as a String, so the caller does any number formatting before setting
 * it.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class ConsignmentRequest extends BaseRequest {

    private String amount;
    private String productName;
    private String productNo;
    private String userNo;
    private String warehouse;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
