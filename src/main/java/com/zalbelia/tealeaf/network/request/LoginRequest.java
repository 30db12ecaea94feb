/*
 * Carries a login attempt: the account, the password exactly as given, and a loginDevice string,
 * each write-only here.
 */
package com.zalbelia.tealeaf.network.request;

import com.zero.zeroframe.network.BaseRequest;

public class LoginRequest extends BaseRequest {

    private String account;
    private String password;
    private String loginDevice;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }
}
