/*
 * Carries a registration: name, mobile, email, id number, password, an invite value and a
 * userAgent string. Every field is a String written through its own setter; none has a getter or a
 * check, so an empty or missing value passes through unchanged.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class RegisterCodeRequest extends BaseRequest {

    private String password;
    private String userAgent;
    private String idNumber;
    private String mobile;
    private String email;
    private String invite;
    private String name;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public void setName(String name) {
        this.name = name;
    }
}
