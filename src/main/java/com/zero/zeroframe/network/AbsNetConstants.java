package com.zero.zeroframe.network;

/**
 * 网络常量及请求地址
 */
public abstract  class AbsNetConstants {


    public static final String BASE_URL = "https://api.example/app/";
    public static final String BASE_WXT_URL = "https://api.example/appay/";//微信通
    public static final String BASE_QUICK_URL = "https://api.example/appay/quick/";//快捷


    public static final String SOCKET_URI = "ws://api.example:80/tea_interface/websocket?token=";

    public static final String BASE_SMALL = "https://api.example/small/";
}
