/*
 * Hosts the mandate history list as a fragment inside the shared base layout, with no toolbar
 * setup of its own.
 */
package com.zalbelia.tealeaf.home.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.MandateHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class MandateHistoryActivity extends BaseActivity {
    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        MandateHistoryFragment mandateHistoryFragment = (MandateHistoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // Only adds a fragment when the container holds none, so a re-created activity reuses the
        // one the fragment manager restored instead of stacking a second.
        if (mandateHistoryFragment == null) {
            mandateHistoryFragment = MandateHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mandateHistoryFragment, R.id.frame_content);
        }
    }
}
