/*
 * Shows the service agreement with the title 服务协议. initView loads into a WebView the address that
 * AbsNetConstants.server builds from the getServiceAgreement path.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.network.AbsNetConstants;

/**
 * 服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int setBaseContentView() {
        // Uses the same layout as RestrictActivity, so that layout must contain both the tool_bar
        // and the webView ids.
        return R.layout.activity_restrictmoney;
    }

    @Override
    protected void initView() {
        webView.loadUrl(AbsNetConstants.server("https://service.example/small/getServiceAgreement"));
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "服务协议", mToolbar);
    }

    public void onClick(View view) {
    }
}
