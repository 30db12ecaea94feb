/*
 * Hosts PickGoodApplyFragment in frame_content, passing it the product detail from the Intent
 * extra "get_product_detail_info", which TipActivity sends. It also sets the toolbar title and
 * uses the activity_pick_good layout.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.market.fragment.PickGoodApplyFragment;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

public class PickUpGoodActivity extends BaseActivity {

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
        PickGoodApplyFragment pickGoodApplyFragment =
                (PickGoodApplyFragment)getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // A fragment is created only when none is in frame_content yet, so when the activity is
        // recreated it keeps the restored fragment instead of stacking a second one.
        if(pickGoodApplyFragment == null){
            GetProductDetailResponse.GetProductDetailInfo detailInfo = (GetProductDetailResponse.GetProductDetailInfo) getIntent().getSerializableExtra("get_product_detail_info");
            pickGoodApplyFragment = PickGoodApplyFragment.newInstance(detailInfo);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), pickGoodApplyFragment, R.id.frame_content);
        }
    }
}
