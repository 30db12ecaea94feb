/*
 * Shows the trading-record screen by placing a TradingRecordFragment in the frame_content
 * container of the shared base layout. The activity adds no toolbar of its own.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.TradingRecordFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 交易记录
 */
public class TradingRecordActivity extends BaseActivity {
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        // Checking for an existing fragment first keeps a fragment that the fragment manager
        // restored after recreation, so a second copy is not stacked on top.
        TradingRecordFragment tradingRecordFragment = (TradingRecordFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (tradingRecordFragment == null) {
            tradingRecordFragment = TradingRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), tradingRecordFragment, R.id.frame_content);
        }
    }

    /**
     * Left empty on purpose, since the toolbar setup belongs to the hosted fragment's screen.
     */
    @Override
    protected void initToolBar() {

    }
}
