/*
 * Shows the limit declaration page with the title 限额说明. initView loads into a bound WebView the
 * address that AbsNetConstants.server builds from the getLimitDeclare path.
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

public class RestrictActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_restrictmoney;
    }

    @Override
    protected void initView() {
        // The path goes through AbsNetConstants.server first, so the address actually loaded is
        // whatever that method returns.
        webView.loadUrl(AbsNetConstants.server("https://service.example/small/getLimitDeclare"));
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "限额说明", mToolbar);
    }

    public void onClick(View view) {
    }
}
