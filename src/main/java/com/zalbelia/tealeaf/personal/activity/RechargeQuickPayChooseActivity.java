/*
 * Shows the quick-pay choice screen: the activity sets up the toolbar and hosts
 * RechargeQuickPayChooseFragment in frame_content. The fragment carries the screen's content.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.RechargeQuickPayChooseFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

public class RechargeQuickPayChooseActivity extends BaseActivity {

  @Bind(R.id.tool_bar) Toolbar mToolBar;

  @Override protected void initToolBar() {
    ToolbarUtils.setThreeMessageToolBar(mActivity, "快捷支付", mToolBar);
  }

  @Override
  protected void initView() {
    RechargeQuickPayChooseFragment fragment =
        (RechargeQuickPayChooseFragment) getSupportFragmentManager().findFragmentById(
            R.id.frame_content);
    // A fragment already in frame_content, such as one kept after the activity is recreated, is
    // reused. A new one is added only when the container is empty, so two never stack.
    if (fragment == null) {
      fragment = RechargeQuickPayChooseFragment.newInstance();
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.frame_content);
    }
  }

  @Override protected int setBaseContentView() {
    return R.layout.activity_recharge_quick_pay_choose;
  }
}
