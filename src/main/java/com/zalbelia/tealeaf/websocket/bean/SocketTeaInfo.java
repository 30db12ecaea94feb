/*
 * The fields have getters only, so whatever parses the pushed message fills them; unset fields
 * stay null and 0.0.
 */
package com.zalbelia.tealeaf.websocket.bean;

/**
 * 行情socket推送的商品价格
 */
public class SocketTeaInfo {

    private String pId;// 商品 skuId
    private double constantPrice;// 最新价

    public String getPId() {
        return pId;
    }

    public double getConstantPrice() {
        return constantPrice;
    }
}
