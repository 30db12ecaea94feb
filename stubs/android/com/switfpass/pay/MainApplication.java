// Stand-in for the SwiftPass payment plugin (not rebuilt, billing): its trade type constant.
package com.switfpass.pay;

public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
