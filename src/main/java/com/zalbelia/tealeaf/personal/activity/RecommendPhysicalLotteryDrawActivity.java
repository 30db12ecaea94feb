/*
 * Shows the physical-prize draw screen with the title 实物抽奖. initView writes a fixed line of text
 * about the number of draw chances and makes the history row open DrawRecordActivity. The views
 * are bound fields, so they must be bound before initView uses them.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.IntentUtils;

public class RecommendPhysicalLotteryDrawActivity extends BaseActivity {

    @Bind(R.id.tv_game_time)
    TextView mTvGameTime;

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Bind(R.id.li_history)
    LinearLayout mLiHistory;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_recommend_physical_lottery_draw;
    }

    @Override
    protected void initView() {

        // The count of three is fixed text here and is not read from any data.
        mTvGameTime.setText("您有3次抽奖机会");
        // Tapping the history row opens DrawRecordActivity from this activity.
        mLiHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(mActivity, DrawRecordActivity.class);
            }
        });
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "实物抽奖", mToolbar);
    }

}
