/*
 * Shows a web page chosen by the launching intent. initView configures the WebView and attaches a
 * chrome client that copies the page title into the toolbar and drives the progress bar. It then
 * builds the URL from the web_type and web_url extras. initToolBar starts the toolbar with an
 * empty title, which onReceivedTitle replaces.
 */
package com.zalbelia.tealeaf.home.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.network.AbsNetConstants;

public class AnnouncementDetailActivity extends BaseActivity {

    @Bind(R.id.tool_bar) Toolbar mToolbar;
    @Bind(R.id.webView) WebView mWebView;
    @Bind(R.id.progressBar) ProgressBar mProgressBar;

    /**
     * Holds the web_type extra, which decides how the URL is built from web_url.
     */
    String type;
    @Override
    protected void initView() {

        // Removes any JavaScript interface registered under this name before a page is loaded.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        Intent i = getIntent();
        WebSettings ws = mWebView.getSettings();
        // A wide viewport with overview mode lays the page out at its own width and zooms out to
        // fit the screen; the zoom settings let the user zoom back in.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the toolbar title, so the toolbar follows
                // the loaded page.
                ToolbarUtils.setTwoToolBar(mActivity, title, mToolbar);
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    // The bar is hidden once loading reaches 100, and nothing here shows it again
                    // for later loads.
                    if(newProgress == 100){
                        mProgressBar.setVisibility(View.GONE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load tapped links itself instead of handing
                // them to another app.
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate cannot be verified
                handler.cancel();
            }
        });

        if (i != null) {
            type = i.getStringExtra("web_type");
            if(type.equals("from_main_home")){
                mWebView.loadUrl("http://" + i.getStringExtra("web_url"));
            } else if(type.equals("from_tea_list_pic")) {
                mWebView.loadUrl(i.getStringExtra("web_url"));
            } else if (type.equals("1")|| type.equals("2")||type.equals("3")||type.equals("4")||type.equals("5")||type.equals("6")||type.equals("7")) {
                mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"getArticleBodyById" + "/" + i.getStringExtra("web_url")));
            } else if (type.equals("SaleBoughtAdapter")) {
                // A non-empty web_url is taken as a goods id and opens the goods details;
                // otherwise the article body path is used, so web_url "" gives a URL ending in
                // getArticleBodyById/.
                if (i.getStringExtra("web_url") != null && !i.getStringExtra("web_url").equals("")) {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"/getGoodsDetails/" + i.getStringExtra("web_url")));
                } else {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"getArticleBodyById" + "/" + i.getStringExtra("web_url")));
                }
            } else if (type.equals("SaleAdapter")) {
                if (i.getStringExtra("web_url") != null && !i.getStringExtra("web_url").equals("")) {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"/getGoodsDetails/" + i.getStringExtra("web_url")));
                } else {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"getArticleBodyById" + "/" + i.getStringExtra("web_url")));
                }
            }else if (type.equals("PurchaseAdvanceApplyActivity")) {
                if (!i.getStringExtra("web_url").equals("")) {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"/getGoodsDetails/" + i.getStringExtra("web_url")));
                } else {
                    mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"getArticleBodyById" + "/" + i.getStringExtra("web_url")));
                }
            } else {
                mWebView.loadUrl(AbsNetConstants.server("https://shop.example/app/"+"getArticleBodyById" + "/" + i.getStringExtra("web_url")));
            }
        }

    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_webview;
    }
}
