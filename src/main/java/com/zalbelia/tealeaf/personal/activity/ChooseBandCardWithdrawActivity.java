/*
 * Hosts ChooseBankCardWithdrawFragment in the frame_content container of its own layout, under a
 * toolbar titled through ToolbarUtils.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.ChooseBankCardWithdrawFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

/**
 * 提现 >> 添加银行卡 类型
 */
public class ChooseBandCardWithdrawActivity extends BaseActivity {
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected int setBaseContentView() {
        // Differs from ChooseBankCardActivity only in this layout and in the fragment it hosts.
        return R.layout.activity_add_bankcard_type_withdraw;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "添加银行卡", mToolbar);
    }

    @Override
    protected void initView() {
        ChooseBankCardWithdrawFragment bankCardFragment = (ChooseBankCardWithdrawFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // The null check keeps a fragment restored after recreation instead of adding a duplicate
        // on top of it.
        if (bankCardFragment==null) {
            bankCardFragment = ChooseBankCardWithdrawFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), bankCardFragment,
                    R.id.frame_content);
        }
    }
}
