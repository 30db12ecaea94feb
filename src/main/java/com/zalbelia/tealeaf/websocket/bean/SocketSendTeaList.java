/*
 * Outgoing message filled only through setters; type and plist are stored as given without checks,
 * and the list is kept by reference.
 */
package com.zalbelia.tealeaf.websocket.bean;

import java.util.List;

/**
 * 发给行情socket的订阅消息：type 为消息类型，plist 为订阅的商品 skuId 列表
 */
public class SocketSendTeaList {

    private String type;
    private List<String> plist;

    public void setType(String type) {
        this.type = type;
    }

    public void setPlist(List<String> plist) {
        this.plist = plist;
    }
}
