/*
 * Hosts WarningHistoryFragment in the shared activity_base layout. The fragment sets up its own
 * toolbar, so initToolBar here is empty.
 */
package com.zalbelia.tealeaf.setting;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.setting.fragment.WarningHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 历史预警
 */
public class WarningHistoryActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        WarningHistoryFragment warningHistoryFragment = (WarningHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // After the activity is recreated, the fragment manager may already hold a restored
        // fragment in frame_content. Adding only when none is found keeps a second copy from
        // stacking on top of it.
        if (warningHistoryFragment == null) {
            warningHistoryFragment = WarningHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    warningHistoryFragment, R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {

    }
}
