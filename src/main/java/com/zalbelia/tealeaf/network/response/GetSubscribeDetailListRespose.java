/*
 * Holds a list of Ninactivate entries, each carrying a ticket name, an account and an expireTime
 * string. The class name is spelled Respose, so every reference must use that spelling.
 */
package com.zalbelia.tealeaf.network.response;

import com.zero.zeroframe.network.BaseResponse;

import java.util.List;

public class GetSubscribeDetailListRespose extends BaseResponse {

    private List<Ninactivate> data;

    public List<Ninactivate> getData() {
        return data;
    }

    public static class Ninactivate {
        private String ticketName;
        private String account;
        private String expireTime;

        public String getTicketName() {
            return ticketName;
        }

        public String getAccount() {
            return account;
        }

        public String getExpireTime() {
            return expireTime;
        }
    }
}
