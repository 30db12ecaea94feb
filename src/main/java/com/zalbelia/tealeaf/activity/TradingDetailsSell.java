/*
 * Uses the same trade-detail layout as TradingDetailsBuy but only sets the title and hides the
 * right control, binding no trade data, so every field keeps its layout default.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class TradingDetailsSell extends BaseTextActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailstradinghistory);
    }



    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("成交详情");
        setRightGone();

    }

    @Override
    public void onLoad() {

    }
}
