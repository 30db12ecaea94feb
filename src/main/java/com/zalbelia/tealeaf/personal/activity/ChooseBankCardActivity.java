/*
 * Hosts ChooseBankCardFragment in the frame_content container of its layout, under a toolbar
 * titled through ToolbarUtils.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.ChooseBankCardFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 个人中心 >> 添加银行卡 类型
 */
public class ChooseBankCardActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    
    @Override
    protected int setBaseContentView() {
        // Differs from ChooseBandCardWithdrawActivity only in this layout and in the fragment it
        // hosts.
        return R.layout.activity_add_bankcard_type;
    }
    
    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "添加银行卡", mToolbar);
    }
    
    @Override
    protected void initView() {
        ChooseBankCardFragment chooseBankCardFragment = (ChooseBankCardFragment)
                getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The null check keeps a fragment restored after recreation instead of adding a duplicate
        // on top of it.
        if (chooseBankCardFragment==null) {
            chooseBankCardFragment = ChooseBankCardFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), chooseBankCardFragment,
                    R.id.frame_content);
        }
    }
}
