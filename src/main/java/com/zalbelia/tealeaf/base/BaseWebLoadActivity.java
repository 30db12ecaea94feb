/*
 * Hosts a single WebView under a toolbar. initView keeps link navigation inside the WebView and
 * copies each page title into the toolbar's title_content view. onCreate then calls the subclass's
 * loadHtmlFromNet, which reaches the view through getWebView.
 */
package com.zalbelia.tealeaf.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

/**
 * Base for screens that show one web page. Subclasses fill the WebView in loadHtmlFromNet, which
 * runs once the screen is built; the toolbar shows the page's title.
 */
public abstract class BaseWebLoadActivity extends BaseActivity {
    private Toolbar mToolbar;
    private WebView mWebView;

    protected abstract void loadHtmlFromNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After initView, so subclasses have set up the WebView before the page loads.
        loadHtmlFromNet();
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_restrictmoney;
    }

    @Override
    protected void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.tool_bar);
        // The title starts empty. mToolbar must be set before any page title arrives, because
        // onReceivedTitle reads it.
        ToolbarUtils.setThreeMessageToolBar(mActivity, "", mToolbar);
    }

    @Override
    protected void initView() {
        mWebView = (WebView) findViewById(R.id.webView);
        // Links open inside this screen instead of in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // title_content is looked up again on every title change, so it must exist inside the
        // toolbar layout or setText throws.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                ((TextView) mToolbar.findViewById(R.id.title_content)).setText(title);
            }
        });
    }

    public WebView getWebView() {
        return mWebView;
    }
}
