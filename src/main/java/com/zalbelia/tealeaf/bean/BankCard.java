/*
 * Plain holder for one bank card as shown to the user: the bank name, the displayed card number,
 * the card type and two limit values. All are kept as strings with no parsing or validation, and
 * the package-private fields can be set directly by same-package code.
 */
package com.zalbelia.tealeaf.bean;

public class BankCard {

    String bankname;//银行名称
    String cardshow;//银行卡卡号
    String cardtype;//银行卡种类
    String outrightpositon;//头寸提现
    String singleday;//单日限额

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCardshow() {
        return cardshow;
    }

    public void setCardshow(String cardshow) {
        this.cardshow = cardshow;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getOutrightpositon() {
        return outrightpositon;
    }

    public void setOutrightpositon(String outrightpositon) {
        this.outrightpositon = outrightpositon;
    }

    public String getSingleday() {
        return singleday;
    }

    public void setSingleday(String singleday) {
        this.singleday = singleday;
    }

}
