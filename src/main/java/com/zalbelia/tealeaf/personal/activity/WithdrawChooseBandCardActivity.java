/*
 * Hosts the withdrawal bank-card list inside frame_content, under a toolbar titled "添加银行卡".
 * initView adds a new WithdrawBankCardFragment only when the container holds none. After
 * recreation, the restored fragment is reused instead of a second one being stacked.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.WithdrawBankCardFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 选择提现银行卡
 */
public class WithdrawChooseBandCardActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_add_bankcard_type_withdraw;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "添加银行卡", mToolbar);
    }

    @Override
    protected void initView() {
        WithdrawBankCardFragment mWithdrawBankCardFragment = (WithdrawBankCardFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A null result means this is a fresh start rather than a restore, so the fragment has to
        // be created and added here.
        if (mWithdrawBankCardFragment == null) {
            mWithdrawBankCardFragment = WithdrawBankCardFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mWithdrawBankCardFragment ,R.id.frame_content);
        }
    }
}
