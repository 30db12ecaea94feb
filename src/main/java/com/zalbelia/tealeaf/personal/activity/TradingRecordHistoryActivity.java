/*
 * Shows the history of completed trades by hosting a TradingRecordHistoryFragment in the
 * frame_content container of the shared base layout. The activity adds no toolbar of its own.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.TradingRecordHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 历史成交记录
 */
public class TradingRecordHistoryActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        // The fragment manager may already hold a restored instance after recreation. In that case
        // it is reused, and a new one is created and added only when none is found.
        TradingRecordHistoryFragment tradingRecordHistoryFragment = (TradingRecordHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (tradingRecordHistoryFragment == null) {
            tradingRecordHistoryFragment = TradingRecordHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), tradingRecordHistoryFragment, R.id.frame_content);
        }
    }

    /**
     * No toolbar setup is done here, so this screen shows no title from the activity itself.
     */
    @Override
    protected void initToolBar() {

    }
}
