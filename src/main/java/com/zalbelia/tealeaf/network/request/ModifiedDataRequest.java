/*
 * Updates a user's profile data: an address with province, city and district ids, an emergency
 * contact and phone, the id number and an idPhoto string, keyed by userNo. There are setters only,
 * and unset strings stay null.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class ModifiedDataRequest extends BaseRequest {

    private String address;
    private String emergencyContact;
    private String emergencyPhone;
    private String idNumber;
    private String idPhoto;
    /**
     * type is a primitive int, so it reads 0 when setType is never called; the class does not
     * check which values are allowed.
     */
    private int type;
    private String userNo;
    private String cityId;
    private String districtId;
    private String provinceId;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdPhoto(String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
