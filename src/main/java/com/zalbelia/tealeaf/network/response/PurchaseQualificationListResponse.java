/*
 * Holds one page of purchase qualification orders as a BaseResponse, flattening it so getData
 * yields the order list and getTotal the page total, each with a fallback when the page is
 * missing. Each entry keeps order, product, payment and status fields as stored; several getters
 * are named differently from their fields, and getUnit replaces null with an empty string.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.Collections;
import java.util.List;

public class PurchaseQualificationListResponse extends BaseResponse {

    private PageInfo<PurchaseQualification> data;

    @Override
    public int getTotal() {
        // Uses the base class total only when no page arrived.
        return data != null ? data.getTotal() : super.getTotal();
    }

    public List<PurchaseQualification> getData() {
        // Returns an empty immutable list when the page or its list is null, so callers can
        // iterate without null checks but cannot add items.
        return data != null ? (data.getList() == null ? Collections.<PurchaseQualification>emptyList() : data.getList()) : Collections.<PurchaseQualification>emptyList();
    }

    public static class PurchaseQualification {
        private String cover;
        private long quantity;
        private String name;
        private String itemCode;
        private String orderId;
        private int consume;
        private long remainingTime;
        private String unit;
        private String payStatus;
        private String orderMoney;
        private String payTypeDepict;
        private String payStatusDepict;
        private String status;
        private String statusDepict;

        /**
         * The three date fields are kept as strings and returned unchanged, with no parsing or
         * format checks.
         */
        private String usedDate;
        private String subscriptionCreateDate;
        private String createDate;

        /**
         * The depiction strings, orderId and remainingTime have getters but no setters in this
         * class.
         */
        public String getStatusDepict() {
            return statusDepict;
        }

        public String getPayTypeDepict() {
            return payTypeDepict;
        }

        public String getPayStatusDepict() {
            return payStatusDepict;
        }

        public String getOrderId() {
            return orderId;
        }

        /**
         * Reads orderMoney; the amount stays a string, so callers parse it.
         */
        public String getTotalPrice() {
            return orderMoney;
        }

        public void setTotalPrice(String totalPrice) {
            this.orderMoney = totalPrice;
        }

        public int getConsume() {
            return consume;
        }

        public void setConsume(int consume) {
            this.consume = consume;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public long getRemainingTime() {
            return remainingTime;
        }

        public String getUnit() {
            // Substitutes an empty string for a null unit, so the text can be concatenated without
            // printing null.
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * Returns the quantity field, which setSubscriptionAmount writes. Like consume and
         * remainingTime, it is a primitive that reads zero until set.
         */
        public long getSubscriptionAmount() {
            return quantity;
        }

        public void setSubscriptionAmount(long subscriptionAmount) {
            this.quantity = subscriptionAmount;
        }

        /**
         * Reads name, just as getProductNo reads itemCode; callers use the accessor names.
         */
        public String getProductNam() {
            return name;
        }

        public void setProductNam(String productNam) {
            this.name = productNam;
        }

        public String getUsedDate() {
            return usedDate;
        }

        public void setUsedDate(String usedDate) {
            this.usedDate = usedDate;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getProductNo() {
            return itemCode;
        }

        public void setProductNo(String productNo) {
            this.itemCode = productNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSubscriptionCreateDate() {
            return subscriptionCreateDate;
        }

        public void setSubscriptionCreateDate(String subscriptionCreateDate) {
            this.subscriptionCreateDate = subscriptionCreateDate;
        }
    }
}
