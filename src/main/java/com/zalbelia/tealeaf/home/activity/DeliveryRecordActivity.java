/*
 * Hosts a single DeliveryRecordFragment in the frame_content container of the shared activity_base
 * layout; the toolbar hook is left empty.
 */
package com.zalbelia.tealeaf.home.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.DeliveryRecordFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class DeliveryRecordActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initToolBar() {
    }

    @Override
    protected void initView() {
        DeliveryRecordFragment deliveryRecordFragment = (DeliveryRecordFragment)getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The fragment manager restores the fragment when the activity is recreated, so a new one
        // is added only when the container holds none.
        if (deliveryRecordFragment == null) {
            deliveryRecordFragment = DeliveryRecordFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), deliveryRecordFragment, R.id.frame_content);
        }
    }
}
