/*
 * Shows the withdrawal records opened from the withdraw screen's record link, using a
 * WithdrawRecordFragment in frame_content. initToolBar does nothing.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.WithdrawRecordFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 提现记录
 */
public class WithdrawRecordActivity extends BaseActivity {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        WithdrawRecordFragment mWithdrawRecordFragment = (WithdrawRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);

        // Adds the fragment only when none exists, so recreation does not duplicate it.
        if (null == mWithdrawRecordFragment) {
            mWithdrawRecordFragment = WithdrawRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), mWithdrawRecordFragment, R.id.frame_content);
        }
    }
}
