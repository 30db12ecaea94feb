/*
 * History menu with four rows, each opening its own history screen: rlwtls opens
 * MandateHistoryActivity, rlcjls TradingRecordHistoryActivity, rlthls
 * DeliveryRecordHistoryActivity and rljsls ConsignmentHistoryActivity. All four rows share one
 * click handler that switches on the clicked view's id.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.home.activity.DeliveryRecordHistoryActivity;
import com.zalbelia.tealeaf.home.activity.MandateHistoryActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

public class HistoryRecordActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout rlwtls,rlcjls,rlthls,rljsls;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_historyrecord;
    }

    @Override
    protected void initToolBar() {
        // Sets the title 历史记录 (history records) on the layout's tool_bar view through
        // ToolbarUtils.setTwoToolBar.
        ToolbarUtils.setTwoToolBar(mActivity, "历史记录", (Toolbar) findViewById(R.id.tool_bar));
    }

    @Override
    protected void initView() {
        rlwtls = (RelativeLayout)findViewById(R.id.rlwtls);
        rlcjls = (RelativeLayout)findViewById(R.id.rlcjls);
        rlthls = (RelativeLayout)findViewById(R.id.rlthls);
        rljsls= (RelativeLayout)findViewById(R.id.rljsls);
        rlwtls.setOnClickListener(this);
        rlcjls.setOnClickListener(this);
        rlthls.setOnClickListener(this);
        rljsls.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each click makes one new intent and sets only its target class, so none of the history
        // screens receives extras from here. A view id outside the four cases starts nothing.
        Intent intent =new Intent();

        switch (view.getId()){
            case R.id.rlwtls:
                intent.setClass(this,MandateHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.rlcjls:
                intent.setClass(this,TradingRecordHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.rlthls:
                intent.setClass(this,DeliveryRecordHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.rljsls:
                intent.setClass(this,ConsignmentHistoryActivity.class);
                startActivity(intent);
                break;

        }

    }
}
