/*
 * Hosts PickGoodChangeFragment in frame_content, created with no arguments and no Intent data. It
 * shares the activity_pick_good layout and toolbar title with PickUpGoodActivity.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.market.fragment.PickGoodChangeFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

public class PickUpGoodChangeActivity extends BaseActivity {

    @Bind(R.id.tool_bar)
    Toolbar mToolBar;

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "提货申请", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_pick_good;
    }

    @Override
    protected void initView() {
        PickGoodChangeFragment pickGoodChangeFragment =
                (PickGoodChangeFragment)getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The fragment is added only when frame_content is empty, so a restored fragment is reused
        // after recreation.
        if(pickGoodChangeFragment == null){
            pickGoodChangeFragment = PickGoodChangeFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pickGoodChangeFragment, R.id.frame_content);
        }
    }
}
