/*
 * Data holder for the signed-in user's profile and account figures, persisted through UserInfoDao,
 * which DaoSession registers. Most fields are plain strings behind unchecked getters and setters.
 * Two getters are derived: usable funds are balance plus giver balance, and total assets add
 * frozen balance to that sum, both computed through StringUtils.toBigDecimal. The stored useable
 * and totalAssets fields are written by their setters and by the constructor, yet their getters
 * never return them.
 */
package com.zalbelia.tealeaf;

import com.zalbelia.tealeaf.utils.StringUtils;

/***
 *
 *
 *用户个人信息
 *
 *
 *
 */
public class UserInfo {
    /**
     * A Long wrapper, so an instance can exist with no key yet.
     */
    private Long id;

    private String userId;
    private String wechat;
    private String name;
    /**
     * Money amounts are held as decimal strings; arithmetic happens only in the two derived
     * getters, through BigDecimal.
     */
    private String balance;
    private String frozenBalance;
    private String giverBalance;
    private String integral;
    private String mobile;
    private String sex;
    private String portraits;
    private String account;
    private String email;
    private String addressConut;
    /**
     * Stored but never read back: getUseable computes its value instead.
     */
    private String useable;
    private String token;
    /**
     * Boolean wrappers, so these flags may be null as well as true or false.
     */
    private Boolean trade;
    private Boolean impeccable;
    private String idNumber;
    private String abcAcc;
    private String tranOutAmount;
    /**
     * Like useable, this is kept for the setter and constructor but ignored by getTotalAssets.
     */
    private String totalAssets;

    public UserInfo() {
    }

    public UserInfo(Long id) {
        this.id = id;
    }

    /**
     * Assigns every argument as given, including useable and totalAssets, although their getters
     * recompute rather than return them.
     */
    public UserInfo(Long id, String userId, String wechat, String name, String balance, String frozenBalance, String giverBalance, String integral, String mobile, String sex, String portraits, String account, String email, String addressConut, String useable, String token, Boolean trade, Boolean impeccable, String idNumber, String abcAcc, String tranOutAmount, String totalAssets) {
        this.id = id;
        this.userId = userId;
        this.wechat = wechat;
        this.name = name;
        this.balance = balance;
        this.frozenBalance = frozenBalance;
        this.giverBalance = giverBalance;
        this.integral = integral;
        this.mobile = mobile;
        this.sex = sex;
        this.portraits = portraits;
        this.account = account;
        this.email = email;
        this.addressConut = addressConut;
        this.useable = useable;
        this.token = token;
        this.trade = trade;
        this.impeccable = impeccable;
        this.idNumber = idNumber;
        this.abcAcc = abcAcc;
        this.tranOutAmount = tranOutAmount;
        this.totalAssets = totalAssets;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }
    /**
     * Stores its argument into userId despite the parameter name.
     */
    public void setUserId(String userNo) {
        this.userId = userNo;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getGiverBalance() {
        return giverBalance;
    }

    public void setGiverBalance(String giverBalance) {
        this.giverBalance = giverBalance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPortraits() {
        return portraits;
    }

    public void setPortraits(String portraits) {
        this.portraits = portraits;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddressConut() {
        return addressConut;
    }

    public void setAddressConut(String addressConut) {
        this.addressConut = addressConut;
    }

    public String getUseable() {
        // Converts both strings to BigDecimal and adds them, so no floating-point rounding occurs.
        // For example, balance 100.50 and giverBalance 20 give "120.50", assuming toBigDecimal
        // reads them as written. How null or non-numeric strings convert is up to
        // StringUtils.toBigDecimal.
        return StringUtils.toBigDecimal(balance).add(StringUtils.toBigDecimal(giverBalance)).toString();
    }

    /**
     * Only updates the stored field; getUseable still returns the computed sum.
     */
    public void setUseable(String useable) {
        this.useable = useable;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Boolean getTrade() {
        return trade;
    }

    public void setTrade(Boolean trade) {
        this.trade = trade;
    }

    public Boolean getImpeccable() {
        return impeccable;
    }

    public void setImpeccable(Boolean impeccable) {
        this.impeccable = impeccable;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getAbcAcc() {
        return abcAcc;
    }

    public void setAbcAcc(String abcAcc) {
        this.abcAcc = abcAcc;
    }

    public String getTranOutAmount() {
        return tranOutAmount;
    }

    public void setTranOutAmount(String tranOutAmount) {
        this.tranOutAmount = tranOutAmount;
    }

    public String getTotalAssets() {
        // Builds on getUseable rather than the stored field, so the total is balance plus
        // giverBalance plus frozenBalance. For example, 100.50, 20 and 5 give 125.50.
        return StringUtils.toBigDecimal(getUseable()).add(StringUtils.toBigDecimal(getFrozenBalance())).toString();
    }

    /**
     * Likewise stored only; getTotalAssets ignores it.
     */
    public void setTotalAssets(String totalAssets) {
        this.totalAssets = totalAssets;
    }
}
