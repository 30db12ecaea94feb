/*
 * Shows the tea lottery web page and lets its script call back into the app. loadHtmlFromNet asks
 * the server about the lottery for the current user id, and a result error with code 1000 writes
 * the error's display message into the WebView as HTML. initView turns on JavaScript and exposes
 * JsInteraction to the page as "control". Its two methods switch to the UI thread to open
 * PurchaseLuckyActivity or to show the share popup.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.webkit.JavascriptInterface;

import com.zalbelia.tealeaf.base.BaseWebLoadActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.widget.SlideFromBottomPopup;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.AbsNetConstants;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.IntentUtils;

import rx.functions.Action1;

public class TeaLotteryActivity extends BaseWebLoadActivity {
    @Override
    protected void loadHtmlFromNet() {
        HttpUtils.getInstance().toTeaLottery(DaoHelper.getInstance().getUserId())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        //发生错误时,显示错误原因
                        if (ex.getCode() == 1000) {
                            // The message is loaded as inline HTML with the server base address,
                            // so any relative links or resources in it resolve against that path.
                            getWebView().loadDataWithBaseURL(AbsNetConstants.server("https://service.example/small/"),
                                    ex.getDisplayMessage(), "text/html", "utf-8", null);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // super.initView runs first, and only then is the WebView from getWebView given JavaScript
        // and the bridge.
        super.initView();
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().addJavascriptInterface(new JsInteraction(), "control");
    }

    public class JsInteraction {
        @JavascriptInterface
        public void getRecordTimes(){
            // WebView calls bridge methods on a background thread, so starting the activity is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    IntentUtils.toActivity(mActivity,PurchaseLuckyActivity.class);
                }
            });
        }
        @JavascriptInterface
        public void share() {
            // Showing a popup also touches views, so it is likewise posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SlideFromBottomPopup(mActivity).showPopupWindow();
                }
            });
        }

    }
}
