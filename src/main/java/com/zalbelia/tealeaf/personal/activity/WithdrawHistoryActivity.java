/*
 * Shows withdrawal details by placing a WithdrawHistoryFragment into frame_content of
 * activity_base. initToolBar is empty, so no toolbar is set up here.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.WithdrawHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 提现明细
 */
public class WithdrawHistoryActivity extends BaseActivity {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        WithdrawHistoryFragment mWithdrawHistoryFragment = (WithdrawHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);

        // The null check keeps a fragment restored after recreation from being added a second
        // time.
        if (null == mWithdrawHistoryFragment) {
            mWithdrawHistoryFragment = WithdrawHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mWithdrawHistoryFragment, R.id.frame_content);
        }
    }
}
