/*
 * Holds the fixed service addresses and a helper that redirects any of them to a server named by a
 * system property.
 */
package com.zero.zeroframe.network;

import java.net.URI;

/**
 * 网络常量及请求地址
 */
public abstract  class AbsNetConstants {


    public static final String BASE_URL = "https://api.example/app/";
    public static final String BASE_WXT_URL = "https://api.example/appay/";//微信通
    public static final String BASE_QUICK_URL = "https://api.example/appay/quick/";//快捷


    public static final String SOCKET_URI = "ws://api.example:80/tea_interface/websocket?token=";

    public static final String BASE_SMALL = "https://api.example/small/";

    /**
     * 服务器设置: 系统属性 tealeaf.server (如 http://127.0.0.1:8080) 设定时, 地址换到该服务器,
     * 路径不变; 行情 socket (ws) 用同一主机的下一个端口。未设定时地址不变。
     */
    public static String server(String url) {
        String server = System.getProperty("tealeaf.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URI to = URI.create(server);
        URI from = URI.create(url);
        // With a property on port 8080, an http(s) address takes the property's scheme and port
        // 8080, while a ws address keeps scheme ws and gets port 8081. Path and raw query are
        // copied unchanged, so SOCKET_URI keeps its trailing token= query.
        boolean socket = from.getScheme().startsWith("ws");
        String origin = (socket ? "ws" : to.getScheme()) + "://" + to.getHost() + ":" + (to.getPort() + (socket ? 1 : 0));
        return origin + from.getRawPath() + (from.getRawQuery() == null ? "" : "?" + from.getRawQuery());
    }
}
