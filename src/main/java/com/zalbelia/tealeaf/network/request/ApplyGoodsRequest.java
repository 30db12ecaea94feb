/*
 * Collects the fields of a goods application: which goods and sku, how many, the filing date, the
 * logistics type, and the receiving person, phone and address for a user. Values are written
 * through setters only and are never read inside this class.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class ApplyGoodsRequest extends BaseRequest {

    private String address;
    /**
     * amount is a boxed Long, so an unset amount is null rather than 0.
     */
    private Long amount;
    private String filingDate;
    private String goodsId;
    private String logisticsType;
    private String person;
    private String phone;
    private String skuId;
    private String userId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setFilingDate(String filingDate) {
        this.filingDate = filingDate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
