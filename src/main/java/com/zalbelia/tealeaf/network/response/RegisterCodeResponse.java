/*
 * Wraps one RegisterInfo that holds an account string and a customerService string. getData()
 * returns null when no payload was set, so check it before reading either field.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

public class RegisterCodeResponse extends BaseResponse {

    private RegisterInfo data;

    public RegisterInfo getData() {
        return data;
    }

    public static class RegisterInfo {
        private String account;
        private String customerService;

        public String getAccount() {
            return account;
        }

        public String getCustomerService() {
            return customerService;
        }
    }
}
