/*
 * Carries a list of UnsettledInfo rows in a BaseResponse, each row holding seventeen string fields
 * exposed only through getters. Every value stays text, numbers included, so any arithmetic needs
 * a conversion first.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class UnsettledResponse extends BaseResponse {

    /**
     * Null rather than empty when nothing sets it, so check it before iterating.
     */
    private List<UnsettledInfo> data;

    public List<UnsettledInfo> getData() {
        return data;
    }

    public static class UnsettledInfo {
        private String id;
        private String orderId;
        private String orderNo;
        private String itemCode;
        private String name;
        private String productNo;
        private String productName;
        private String ageType;
        private String ageTypeDepict;
        private String isBuy;
        private String fwtjg;
        private String price;
        private String wtwtsl;
        private String unit;
        private String state;
        private String stateDepict;
        private String agencyId;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getName() {
            return name;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getAgeType() {
            return ageType;
        }

        public String getAgeTypeDepict() {
            return ageTypeDepict;
        }

        public String getIsBuy() {
            return isBuy;
        }

        public String getFwtjg() {
            return fwtjg;
        }

        public String getPrice() {
            return price;
        }

        public String getWtwtsl() {
            return wtwtsl;
        }

        public String getUnit() {
            return unit;
        }

        public String getState() {
            return state;
        }

        public String getStateDepict() {
            return stateDepict;
        }

        public String getAgencyId() {
            return agencyId;
        }
    }
}
