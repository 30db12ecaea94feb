/*
 * Shows a full-screen overlay window holding a looping banner whose pages are WebViews, added
 * directly through WindowManager. The constructor inflates the layout, wires the close handlers
 * and banner data, and builds the window params. showWindow adds the view and dismissWindow
 * removes it, with isAttached tracking which state holds. As the banner's adapter, fillBannerItem
 * sets up each page WebView and loads a URL built from the page model; links with other schemes
 * open through an ACTION_VIEW intent.
 */
package com.zalbelia.tealeaf.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.BitmapTool;
import com.zero.zeroframe.network.AbsNetConstants;
import com.zero.zeroframe.widget.banner.LoopBannerView;

import java.util.ArrayList;

public class BannerDialog implements LoopBannerView.Adapter{
    private WindowManager.LayoutParams wmParams;
    private WindowManager wm;
    private View view;
    private boolean isAttached = false;
    private Context mContext;

    public BannerDialog(Context context, ArrayList<String> urls){
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_banner,null,false);
        initView(view,urls);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//获取WindowManager服务
        wmParams = new WindowManager.LayoutParams();
        // A toast-type window that is not focusable, so it takes no key events. Its full-screen
        // size still lets touches reach the view.
        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.CENTER;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    private void initView(View view, ArrayList<String> urls){
        LoopBannerView loopBannerView = (LoopBannerView) view.findViewById(R.id.lbv_dialog);
        ViewGroup.LayoutParams lp = loopBannerView.getLayoutParams();
        // The banner takes 60% of screen height; a 1920 px screen gives 1152 px.
        lp.height = (int) (BitmapTool.getScreenHeightPX(mContext) * 0.6);
        loopBannerView.setLayoutParams(lp);
        loopBannerView.setAdapter(this);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWindow();
            }
        });
        // A click on the root view that no child consumes also closes the window.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWindow();
            }
        });
        loopBannerView.setData(R.layout.item_dialog_banner,urls,null);
    }

    /**
     * Removing first means repeated calls never add the view twice.
     */
    public void showWindow(){
        dismissWindow();
        if (!isAttached){
            wm.addView(view,wmParams);
            isAttached = true;
        }
    }

    public void dismissWindow(){
        // Removes the view only when it has a parent and was added here, so repeated calls are
        // harmless.
        if (view.getParent() != null && isAttached){
            wm.removeView(view);
            isAttached =false;
        }
    }


    @Override
    public void fillBannerItem(LoopBannerView banner, View view, Object model, int position) {
        // The item layout must be a WebView; any other view type throws ClassCastException.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            initWebView(webView);
            // The page's model is appended to a fixed base URL before AbsNetConstants.server
            // receives it.
            webView.loadUrl(AbsNetConstants.server("https://banner.example/app/"+model));
        }else {
            throw new ClassCastException("Item布局必须使用WebView");
        }
    }

    private void initWebView(WebView webView){
        // Removes the JavaScript interface with that name before the page loads.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true); // 支持缩放
        settings.setBuiltInZoomControls(true); // 设置出现缩放工具
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http(s) links such as "tel:" go to the system. If starting the activity
                // throws, the method falls through to false and the WebView handles the URL
                // itself.
                if (!url.startsWith("http:") && !url.startsWith("https:") ) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                    }
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of continuing.
                handler.cancel();
            }

        });
    }
}
