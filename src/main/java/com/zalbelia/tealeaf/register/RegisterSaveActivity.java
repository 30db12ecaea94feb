/*
 * Shows a prompt after registration with two choices: go to MainActivity now, or open
 * InformationPerfectActivity. Both choices launch with NEW_TASK and CLEAR_TOP. The back key is
 * intercepted so that it opens MainActivity rather than returning to the previous screen.
 */
package com.zalbelia.tealeaf.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRegisterActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;

public class RegisterSaveActivity extends BaseRegisterActivity {


    @Bind(R.id.btnAfter)
    Button mBtnAfter;
    @Bind(R.id.btnmodified)
    Button mBtnmodified;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initToolBar() {
     ToolbarUtils.setNotLeftToolBar(mActivity,"信息完善",mToolBar);
    }

    @Override
    protected void initListener() {
        super.initListener();


    }

    @Override
    protected void initView() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key fall through to the
        // default handling. Returning true consumes the key, so the default back behaviour does
        // not finish this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            Intent i = new Intent(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_save_tip;
    }
    @OnClick({R.id.btnAfter, R.id.btnmodified})
    public void onClick(View v) {
        Intent itent ;
        // The view id chooses between MainActivity and InformationPerfectActivity. Neither branch
        // calls finish, so this activity stays in the task unless CLEAR_TOP closes it because it
        // sits above an existing instance of the target.
        switch (v.getId()) {
            case R.id.btnAfter:
                Intent i = new Intent();
                i.setClass(this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case R.id.btnmodified:
                 itent = new Intent(this, InformationPerfectActivity.class);
                itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(itent);
                break;

        }
    }


}
