/*
 * Fills the hooks of BaseActivity with a layout, a toolbar from ToolbarUtils.setTwoToolBar, and an
 * image view that loads the picture named by an intent extra.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.GlideUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

/**
 * 支付宝扫码充值：显示下单返回的二维码图片（"url"）
 */
public class RechargeECodeActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recharge_ecode;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "支付宝扫码支付", (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        // The Glide request is tied to this activity through Glide.with(this). The starting intent
        // must carry the address under the key url, since the picture is read from nowhere else.
        GlideUtils.loadDefaultEcode(Glide.with(this), getIntent().getStringExtra("url"))
                .into((ImageView) findViewById(R.id.iv_ecode));
    }
}
