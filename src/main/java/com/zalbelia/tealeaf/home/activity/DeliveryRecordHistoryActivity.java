/*
 * Hosts a single DeliveryRecordHistoryFragment in the frame_content container of the shared
 * activity_base layout, with nothing set up in the toolbar hook.
 */
package com.zalbelia.tealeaf.home.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.DeliveryRecordHistoryFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class DeliveryRecordHistoryActivity extends BaseActivity {
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        DeliveryRecordHistoryFragment deliveryRecordHistoryFragment = (DeliveryRecordHistoryFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // Checking the container first keeps a fragment restored after recreation instead of
        // adding a second one on top of it.
        if (deliveryRecordHistoryFragment == null) {
            deliveryRecordHistoryFragment = DeliveryRecordHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), deliveryRecordHistoryFragment, R.id.frame_content);
        }
    }
}
