/*
 * Loads the goods lottery page into a web view by asking the server for it with the current user
 * id, and lets the page's script open a share popup or the draw history. The page arrives through
 * the error path: a result error with code 1000 carries the HTML in its display message. That HTML
 * is loaded with a server-derived base URL, so relative links resolve. Success and all other
 * failures show nothing. initView enables JavaScript and exposes a JsInteraction instance to the
 * page under the name control.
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

/**
 * 商品抽奖界面
 */

public class GoodsLotteryActivity extends BaseWebLoadActivity {

    @Override
    protected void loadHtmlFromNet() {
        //请求抽奖页面
        HttpUtils.getInstance().toGoodsLottery(DaoHelper.getInstance().getUserId()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse response) {

            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
            }

            @Override
            protected void onResultError(ApiException ex) {
                if (ex.getCode() == 1000)//返回1000时，把返回内容作为页面显示
                    getWebView().loadDataWithBaseURL(AbsNetConstants.server("https://files.example/small/"), ex.getDisplayMessage(), "text/html", "utf-8",null);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        getWebView().getSettings().setJavaScriptEnabled(true);
        getWebView().addJavascriptInterface(new JsInteraction(), "control");
    }

    public class JsInteraction {
        //分享界面
        @JavascriptInterface
        public void showShareWindow() {
            // JavascriptInterface methods are called on a WebView background thread, so the popup
            // and the screen change are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SlideFromBottomPopup(mActivity).showPopupWindow();
                }
            });
        }

        //历史记录界面
        @JavascriptInterface
        public void toHistoryRecord() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The extra key to_draw_recorder with value 2 is handed to IntentUtils
                    // together with the target screen.
                    IntentUtils.toActivity(mActivity,RecommendedShareDrawActivity.class,"to_draw_recorder",2);
                }
            });
        }
    }
}
