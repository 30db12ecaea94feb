/*
 * Hosts BonusPointDetailsFragment in frame_content using the plain base layout, with an empty
 * toolbar setup.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.BonusPointDetailsFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class BonusPointsDetailActivity extends BaseActivity {
    @Override
    protected void initView() {
        BonusPointDetailsFragment pointsDetailsFragment = (BonusPointDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // Reuses a fragment the FragmentManager restored on recreation, and adds a new one only
        // when the container holds none.
        if (pointsDetailsFragment == null) {
            pointsDetailsFragment = BonusPointDetailsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pointsDetailsFragment, R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }
}
