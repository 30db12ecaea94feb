/*
 * Carries the same contact fields as adding an address, plus an id that selects the stored address
 * to edit. Every field has a setter only, so a field the caller skips stays null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class EditAddressRequest extends BaseRequest {

    private String address;
    /**
     * defaultAddress is text, matching the String type that AddressResponse.AddressInfo returns
     * for the same field.
     */
    private String defaultAddress;
    /**
     * id is the one field that AddContactsRequest lacks, and it decides which record changes;
     * subdistrictId, present there, has no counterpart here.
     */
    private String id;
    private String mobile;
    private String name;
    private String postcode;
    private String userId;
    private String provinceId;
    private String cityId;
    private String districtId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }
}
