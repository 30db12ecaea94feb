/*
 * Shows an HTML page passed in the intent and lets the page's script open a bottom popup through a
 * JavaScript bridge.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.webkit.JavascriptInterface;

import com.zalbelia.tealeaf.base.BaseWebLoadActivity;
import com.zalbelia.tealeaf.widget.SlideFromBottomPopup;

public class BankRechargeActivity extends BaseWebLoadActivity {
    @Override
    protected void loadHtmlFromNet() {
        if (getIntent() != null) {
            // The page comes from this intent extra rather than a request, and is loaded with no
            // base URL.
            String data = getIntent().getStringExtra("bank_recharge_data");

            getWebView().loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        getWebView().getSettings().setJavaScriptEnabled(true);
        // Script on the page reaches JsInteraction under the name control, for example
        // control.friends().
        getWebView().addJavascriptInterface(new JsInteraction(), "control");
    }
    public class JsInteraction {

        @JavascriptInterface
        public void friends() {
            // Bridge calls arrive on a WebView background thread, so the popup is posted to the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SlideFromBottomPopup(mActivity).showPopupWindow();
                }
            });

        }
    }
}
