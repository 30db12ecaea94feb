/*
 * Hosts the mandate management screen as a fragment in the shared base layout; the toolbar hook is
 * left empty.
 */
package com.zalbelia.tealeaf.home.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.MandateManagementFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class MandateManagementActivity extends BaseActivity {
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        MandateManagementFragment mandateManagementFragment = (MandateManagementFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // The lookup runs first so that after re-creation the restored fragment is kept and no
        // duplicate is added to frame_content.
        if (mandateManagementFragment == null) {
            mandateManagementFragment = MandateManagementFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), mandateManagementFragment, R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {

    }

}
