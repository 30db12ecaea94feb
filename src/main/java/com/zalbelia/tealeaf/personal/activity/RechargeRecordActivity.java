/*
 * Hosts the recharge-record list in the base layout's content frame. The toolbar setup does
 * nothing.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.RechargeRecordFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 充值记录页面
 */
public class RechargeRecordActivity extends BaseActivity {


    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        // After the activity is recreated, the fragment manager already holds the fragment.
        // Checking for it first means a second copy is never added.
        RechargeRecordFragment dailyPassbookFragment = (RechargeRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (dailyPassbookFragment == null) {
            dailyPassbookFragment = RechargeRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), dailyPassbookFragment, R.id.frame_content);
        }
    }
}
