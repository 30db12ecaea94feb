/*
 * Loads one of two invite-friend pages into a web view, chosen by the tag_invite extra, and lets
 * the page's script open a share popup. The value to_purchase_invite requests the purchase invite
 * page, and any other non-empty value requests the share invite page. A missing or empty extra
 * loads nothing. In both cases the HTML comes back as a result error with code 1000 and is loaded
 * with no base URL; success and other failures leave the view blank. initView enables JavaScript
 * and registers JsInteraction under the name control.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.webkit.JavascriptInterface;

import com.zalbelia.tealeaf.base.BaseWebLoadActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.widget.SlideFromBottomPopup;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class InviteFriendsActivity extends BaseWebLoadActivity {

    @Override
    protected void loadHtmlFromNet() {
        // DOM storage is switched on before either page is requested, so the page's scripts can
        // use web storage.
        getWebView().getSettings().setDomStorageEnabled(true);
        if(getIntent() != null){
            String tag = getIntent().getStringExtra("tag_invite");
            if (StringUtils.isEmpty(tag))return;
            if (tag.equals("to_purchase_invite")){
                HttpUtils.getInstance().toPurchaseInviteFriends().subscribe(new Action1<BaseResponse>() {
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
                            getWebView().loadDataWithBaseURL(null, ex.getDisplayMessage(), "text/html", "utf-8",null);
                    }
                });
            }else {
                HttpUtils.getInstance().toShareInviteFriends().subscribe(new Action1<BaseResponse>() {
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
                            getWebView().loadDataWithBaseURL(null, ex.getDisplayMessage(), "text/html", "utf-8",null);
                    }
                });
            }
        }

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
        public void friends() {
            // The page calls this off the UI thread, so the popup is created inside runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new SlideFromBottomPopup(mActivity).showPopupWindow();
                }
            });
        }
    }
}
