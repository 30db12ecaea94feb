// Stand-in for the WeChat SDK (not rebuilt, billing): the API it makes reports WeChat as not installed and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(PayReq req) {
                // appId is ignored and no request reaches WeChat: every sendReq shows a
                // not-installed toast and returns false, even where WeChat is installed.
                Toast.makeText(context, "未安装微信，无法支付", Toast.LENGTH_SHORT).show();
                return false;
            }
        };
    }
}
