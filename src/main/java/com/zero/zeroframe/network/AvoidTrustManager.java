package com.zero.zeroframe.network;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * DEBUG 模式下忽略证书校验
 */
public class AvoidTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
