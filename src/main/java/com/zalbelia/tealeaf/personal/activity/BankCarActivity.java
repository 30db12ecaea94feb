/*
 * Hosts BankCardFragment in the frame_content container under a toolbar set up by ToolbarUtils.
 */
package com.zalbelia.tealeaf.personal.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Bind;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.BankCardFragment;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.utils.ActivityUtils;

public class BankCarActivity extends BaseActivity {
    
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    
    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "银行卡", mToolBar);
    }
    
    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base_bankcard;
    }
    
    @Override
    protected void initView() {
        BankCardFragment bankCardFragment = (BankCardFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frame_content);
        // A fragment is created and added only when the container is empty. After the activity is
        // recreated, the FragmentManager has already restored the earlier fragment, and adding
        // again would stack a second copy.
        if(bankCardFragment==null){
            bankCardFragment=BankCardFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),bankCardFragment,
                    R.id.frame_content);
        }
    }
}
