/*
 * Hosts a single AlreadyBuyFragment inside the frame_content container of the shared activity_base
 * layout, adding it only when the container holds none yet.
 */
package com.zalbelia.tealeaf.home.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.AlreadyBuyFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class AlreadyBuyActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected void initView() {
        AlreadyBuyFragment alreadyBuyFragment = (AlreadyBuyFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // A fragment restored after the activity is recreated is reused, so a new one is added
        // only when the container is empty; adding it every time would stack a second copy on top.
        if (alreadyBuyFragment == null) {
            alreadyBuyFragment = AlreadyBuyFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), alreadyBuyFragment, R.id.frame_content);
        }
    }
}
