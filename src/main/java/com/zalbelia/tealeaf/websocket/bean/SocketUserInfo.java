/*
 * The money figures sit in a nested data object and are kept as unparsed strings; getData returns
 * null until something fills it.
 */
package com.zalbelia.tealeaf.websocket.bean;

/**
 * 行情socket推送的用户资金
 */
public class SocketUserInfo {

    private UserMoney data;

    public UserMoney getData() {
        return data;
    }

    /**
     * The balance, frozen and gift amounts can be read; the usable amount can only be written
     * here.
     */
    public static class UserMoney {
        private String balance;// 余额
        private String frozenBalance;// 冻结金额
        private String giverBalance;// 赠送金额
        private String useable;// 可用金额

        public String getBalance() {
            return balance;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public String getGiverBalance() {
            return giverBalance;
        }

        public void setUseable(String useable) {
            this.useable = useable;
        }
    }
}
