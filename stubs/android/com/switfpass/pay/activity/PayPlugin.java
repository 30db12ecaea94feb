// Stand-in for the SwiftPass payment plugin (not rebuilt, billing): it does not pay; it says so.
package com.switfpass.pay.activity;

import android.content.Context;
import android.widget.Toast;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {
    public static void unifiedAppPay(Context context, RequestMsg msg) {
        // The plugin would start a payment. This one only shows a toast saying the method is
        // unsupported, and pays nothing.
        Toast.makeText(context, "此版本不支持该支付方式，未支付", Toast.LENGTH_SHORT).show();
    }
}
