/*
 * Hosts MyMessageFragment in the frame_content container of the shared base layout and sets up no
 * toolbar of its own. initView reuses a fragment already attached to that container, for example
 * one restored after recreation. It adds a new fragment only when none is found, so a restored
 * activity does not get a second copy.
 */
package com.zalbelia.tealeaf.personal.activity;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.personal.fragment.MyMessageFragment;
import com.zero.zeroframe.utils.ActivityUtils;

public class MyMessageActivity extends BaseActivity {

    @Override
    protected void initToolBar() {

    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        MyMessageFragment myMessageFragment = (MyMessageFragment) getSupportFragmentManager().findFragmentById(R.id.frame_content);

        if (null == myMessageFragment) {
            myMessageFragment = MyMessageFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), myMessageFragment, R.id.frame_content);
        }

    }
}
