/*
 * Shows the quick payment service agreement screen from the activity_protocol layout; its only
 * setup is giving the bound toolbar that title through ToolbarUtils, so initView stays empty.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

public class ProtocolActivity extends BaseActivity {


    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initView() {

    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity,"快捷支付服务协议",mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_protocol;
    }
}
