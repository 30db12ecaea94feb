/*
 * Carries a list of pick-up records, each with an outbound number, a product number and name, an
 * amount, a unit, a warehouse, an address, an offer type, logistics details, a status description,
 * a contact person, a phone and a creation date, all as strings. The records are Serializable and
 * are Comparable on createDate through StringUtils.compareNewestFirst, so one Collections.sort
 * call orders a whole list.
 */
package com.zalbelia.tealeaf.network.response;

import com.zalbelia.tealeaf.utils.StringUtils;
import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PickUpResponse extends BaseResponse {

    private List<PickGood> data;

    public List<PickGood> getData() {
        return data;
    }

    /**
     * The fifteen fields are all strings, so Java serialization of a record needs nothing beyond
     * the marker interface.
     */
    public static class PickGood implements Serializable, Comparable<PickGood> {
        private String outboundNo;
        private String productNo;
        private String productName;
        private String amount;
        private String unit;
        private String warehouse;
        private String address;
        private String offerType;
        private String logisticsTypeDepict;
        private String logisticsName;
        private String logisticsNo;
        private String statusTypeDepict;
        /**
         * person and phone are returned exactly as stored; their getters apply no masking or
         * formatting.
         */
        private String person;
        private String phone;
        private String createDate;

        public String getOutboundNo() {
            return outboundNo;
        }

        public String getProductNo() {
            return productNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getAmount() {
            return amount;
        }

        public String getUnit() {
            return unit;
        }

        public String getWarehouse() {
            return warehouse;
        }

        public String getAddress() {
            return address;
        }

        public String getOfferType() {
            return offerType;
        }

        public String getLogisticsTypeDepict() {
            return logisticsTypeDepict;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getStatusTypeDepict() {
            return statusTypeDepict;
        }

        public String getPerson() {
            return person;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateDate() {
            return createDate;
        }

        /**
         * 按创建时间倒序，新的在前；没有时间的排在最后
         */
        @Override
        public int compareTo(PickGood another) {
            // Delegates entirely to StringUtils.compareNewestFirst, with this record's date first.
            // Where the helper returns 0 for two records, Collections.sort keeps them in their
            // incoming order because it is stable.
            return StringUtils.compareNewestFirst(createDate, another.createDate);
        }
    }
}
