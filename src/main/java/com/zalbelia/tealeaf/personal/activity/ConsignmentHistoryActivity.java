/*
 * Hosts the re-listing history list as a single fragment in the base layout's content frame. The
 * toolbar setup hook does nothing here.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.ConsignmentHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class ConsignmentHistoryActivity extends BaseActivity {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        // Reuses a fragment already attached to the frame, for example after the activity is
        // recreated, and adds a new one only when none is there, so a second copy of the list is
        // not added.
        ConsignmentHistoryFragment consignmentHistoryFragment = (ConsignmentHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        if (consignmentHistoryFragment == null) {
            consignmentHistoryFragment = ConsignmentHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), consignmentHistoryFragment, R.id.frame_content);
        }

    }
}
