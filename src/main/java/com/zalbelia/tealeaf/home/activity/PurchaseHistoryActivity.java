/*
 * Shows the purchase qualification history screen. The activity supplies its layout, sets up a
 * tool bar with a fixed title, and places a PurchaseHistoryFragment in the frame_content
 * container. The mToolbar field it passes to ToolbarUtils is filled by
 * PurchaseHistoryActivity$$ViewBinder.
 */
package com.zalbelia.tealeaf.home.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.fragment.PurchaseHistoryFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 申购资格历史记录界面
 */
public class PurchaseHistoryActivity extends BaseActivity {

    @Bind(R.id.tool_bar) Toolbar mToolbar;

    @Override
    protected void initView() {
        PurchaseHistoryFragment purchaseHistoryFragment =
                (PurchaseHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A recreated activity gets its fragment back from the fragment manager. So a new fragment
        // is created and added only when the container is empty; adding it every time would stack
        // a second copy.
        if (purchaseHistoryFragment == null){
            purchaseHistoryFragment = PurchaseHistoryFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), purchaseHistoryFragment, R.id.frame_content);
        }
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setTwoToolBar(mActivity,"申购资格历史",mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        // This layout must hold both tool_bar and frame_content, because the binder and initView
        // look them up by id.
        return R.layout.activity_purchase_qualified_history;
    }
}
