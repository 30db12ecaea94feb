/*
 * Gates the pick-up request behind an agreement. The text view scrolls on its own, and the Next
 * button opens PickUpGoodActivity only while the checkbox is ticked, forwarding the product detail
 * under the same extra key. Otherwise a snackbar anchored to the checkbox asks the user to agree.
 */
package com.zalbelia.tealeaf.market;

import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.response.GetProductDetailResponse;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.IntentUtils;

public class TipActivity extends BaseActivity {
    @Bind(R.id.chkagree)
    CheckBox chkagree;
    @Bind(R.id.btnnextshow)
    Button mBtnNext;
    /**
     * Not bound to a view; it is read from the Intent in initView and held so the click listener
     * can forward it.
     */
    GetProductDetailResponse.GetProductDetailInfo detailInfo;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.tv)
    TextView tv;

    @Override
    protected void initView() {
        detailInfo = (GetProductDetailResponse.GetProductDetailInfo) getIntent().getSerializableExtra("get_product_detail_info");
        // ScrollingMovementMethod lets the text view scroll its own long content.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox state is read at click time, so ticking it after a refused click
                // lets the next click go through.
                if (chkagree.isChecked()) {
                    IntentUtils.toActivity(mActivity, PickUpGoodActivity.class, "get_product_detail_info", detailInfo);
                } else {
                    showSnackBar(chkagree, "请确认同意协议内容！");
                }
            }
        });
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "提货申请", mToolBar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.fragment_get_good_tip;
    }

}
