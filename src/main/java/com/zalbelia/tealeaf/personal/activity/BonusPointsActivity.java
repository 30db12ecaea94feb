/*
 * Fills the hooks of BaseActivity with the layout resource, a toolbar set up through
 * ToolbarUtils.setTwoToolBar with the title 我的积分, and a BonusPointsFragment hosted in
 * frame_content.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.BonusPointsFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 我的积分
 */
public class BonusPointsActivity extends BaseActivity {

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_bonus_points;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity, "我的积分", (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        // A fragment restored into frame_content after recreation is reused.
        BonusPointsFragment bonusPointsFragment = (BonusPointsFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A new fragment is added only when none is there yet. Adding it unconditionally would put
        // a second copy over the restored one after recreation.
        if (bonusPointsFragment == null) {
            bonusPointsFragment = BonusPointsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), bonusPointsFragment, R.id.frame_content);
        }
    }
}
