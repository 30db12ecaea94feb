/*
 * Shows the owner goods screen: a toolbar titled through ToolbarUtils above a fragment placed in
 * frame_content of its own layout.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.OwnerGoodsFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

public class OwnerGoodsActivity extends BaseActivity {
    /**
     * Set by the matching binder from tool_bar and used by initToolBar to show the title.
     */
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initView() {
        OwnerGoodsFragment ownerGoodsFragment = (OwnerGoodsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // A fragment already in frame_content, such as one restored after re-creation, is kept; a
        // new one is created only when none is found.
        if (ownerGoodsFragment == null) {
            ownerGoodsFragment = OwnerGoodsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), ownerGoodsFragment, R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "自选商品", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_owner_goods;
    }
}
