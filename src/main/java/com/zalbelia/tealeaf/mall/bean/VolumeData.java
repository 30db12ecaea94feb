/*
 * Holds one trade record as plain values, with nothing parsed or checked. The deal-named accessors
 * read and write the fields time, direction, price and number as strings, and dealProduct is kept
 * as a float.
 */
package com.zalbelia.tealeaf.mall.bean;

public class VolumeData {

    private String id;
    private String time;
    private String direction;
    private String price;
    private String number;
    private float dealProduct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDealDate() {
        return time;
    }

    public void setDealDate(String time) {
        this.time = time;
    }

    /**
     * A null direction reads back as an empty string, so callers can display or compare it without
     * a null check. The other getters return null when unset.
     */
    public String getDealType() {
        return direction == null ? "" :direction;
    }

    public void setDealType(String direction) {
        this.direction = direction;
    }

    public String getDealPrice() {
        return price;
    }

    public void setDealPrice(String price) {
        this.price = price;
    }

    public String getDealAmount() {
        return number;
    }

    public void setDealAmount(String number) {
        this.number = number;
    }

    public float getDealProduct() {
        return dealProduct;
    }

    public void setDealProduct(float dealProduct) {
        this.dealProduct = dealProduct;
    }
}
