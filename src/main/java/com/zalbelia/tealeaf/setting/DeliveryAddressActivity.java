/*
 * Hosts DeliveryAddressFragment in the base layout and asks it to refresh each time the screen
 * returns to the foreground. The fragment is reused if the fragment manager already holds one, and
 * initView must run before onResume reads the field.
 */
package com.zalbelia.tealeaf.setting;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.setting.fragment.DeliveryAddressFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class DeliveryAddressActivity extends BaseActivity {

    DeliveryAddressFragment deliveryAddressFragment;

    @Override
    protected void initView() {
        deliveryAddressFragment = (DeliveryAddressFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A fragment already in frame_content is kept. Only when none is found is a new instance
        // created and added.
        if (null == deliveryAddressFragment) {
            deliveryAddressFragment = DeliveryAddressFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), deliveryAddressFragment,
                    R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so onRefresh is called on first display and
        // after returning from other screens.
        deliveryAddressFragment.onRefresh();
    }
}
