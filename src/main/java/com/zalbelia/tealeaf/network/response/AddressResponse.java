/*
 * Holds the saved addresses as a list of AddressInfo entries, each giving the contact name,
 * mobile, region ids, address text, postcode and default flag through getters only. getData
 * returns the stored list as it is, and null when none was set.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AddressResponse extends BaseResponse {

    private List<AddressInfo> data;

    public List<AddressInfo> getData() {
        return data;
    }

    /**
     * AddressInfo is Serializable, so one entry can be passed whole through Java serialization.
     */
    public static class AddressInfo implements Serializable {
        private String contactId;
        private String name;
        private String mobile;
        private String provinceId;
        private String cityId;
        private String districtId;
        private String address;
        private String postcode;
        /**
         * defaultAddress is a String rather than a boolean, so compare it as text.
         */
        private String defaultAddress;

        public String getContactId() {
            return contactId;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getAddress() {
            return address;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getDefaultAddress() {
            return defaultAddress;
        }
    }
}
