package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

/**
* 公告详情
*/
public class AnnouncementDetailActivity extends BaseTextActivity {

	private WebView mWebView;
	private ProgressBar mProgressBar;
    /**
     * Read from the "type" extra in initView; it stays null when the extra is missing.
     */
    String type;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_announcement_detail);
	}
	@Override
	protected void initView(View view) { 
		super.initView(view);
        Intent intent = getIntent();
        if (intent != null) {
        	 type = intent.getStringExtra("type");
		}
		
		setRightGone();
		mWebView = (WebView) view.findViewById(R.id.webView1);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		
		WebSettings settings = mWebView.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				
				// The header text follows the loaded document's title, not text passed by the
				// caller.
				setMiddleText(title);
				super.onReceivedTitle(view, title);
			}
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden, and nothing here shows it again on later loads.
				if (newProgress==100) {
					mProgressBar.setVisibility(View.GONE);
				}
				mProgressBar.setProgress(newProgress);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning false makes links open inside this WebView instead of being handed to
				// another app.
				return false;
			}
		});

        if (intent != null) {
            if(type.equals("HomeIndex")){
                mWebView.loadUrl("http://" + intent.getStringExtra("url"));
                return;
            }
            if(type.equals("from_tea_list_pic")){
                // This caller passes a complete URL, which is loaded unchanged.
                mWebView.loadUrl(intent.getStringExtra("url"));
                return;
            }
            // Types "1" to "7" all treat the url extra as an article id for the article-body
            // endpoint.
            if(type.equals("1")||
                    type.equals("2")||
                    type.equals("3") ||
                    type.equals("4") ||
                    type.equals("5") ||
                    type.equals("6") ||
                    type.equals("7")
                    ){
                mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/getArticleBodyById/" + intent.getStringExtra("url"));
                return;
            }
            if(type.equals("SaleBoughtAdapter")){
                // A non-empty value is a product id for the introduction endpoint; an empty one
                // falls through to the article-body endpoint instead.
                if(!intent.getStringExtra("url").equals("")){
                    mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/productsIntroduction/" + intent.getStringExtra("url"));
                    return;
                }
                mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/getArticleBodyById/" + intent.getStringExtra("url"));
                return;
            }
            if(type.equals("SaleAdapter")){
                if(!intent.getStringExtra("url").equals("")){
                    mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/productsIntroduction/" + intent.getStringExtra("url"));
                    return;
                }
                mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/getArticleBodyById/" + intent.getStringExtra("url"));
                return;
            }
            if(type.equals("PurchaseAdvanceApplyActivity")){
                if(!intent.getStringExtra("url").equals("")){
                    mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/productsIntroduction/" + intent.getStringExtra("url"));
                    return;
                }
                mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/getArticleBodyById/" + intent.getStringExtra("url"));
                return;
            }
            // any other type shows the article body
            mWebView.loadUrl("http://203.0.113.10:8080/tea_interface/app/getArticleBodyById/" + intent.getStringExtra("url"));
        }
	}

	@Override
	public void onLoad() {
		
	}
}
