/*
 * Confirms a finished registration by showing the stored account ID and by inserting a stored
 * service contact into the tip text. Both pieces are highlighted through Utils.setBrTextshow. The
 * button copies the ID into the account preference, opens LoginActivity and finishes this screen.
 * The back key opens MainActivity instead.
 */
package com.zalbelia.tealeaf.register;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRegisterActivity;
import com.zalbelia.tealeaf.login.LoginActivity;
import com.zalbelia.tealeaf.main.activity.MainActivity;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zero.zeroframe.utils.PreferencesUtils;

public class RegistrationConfirmationActivity extends BaseRegisterActivity {



    @Bind(R.id.btn_all_img)
    Button mButton;
    @Bind(R.id.showID)
    TextView mId;
    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.tip)
    TextView tip;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_registration_confirmation;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }


    @Override
    protected void initToolBar() {
        ToolbarUtils.setNotLeftToolBar(mActivity,"会员注册",mToolBar);
    }

    @Override
    protected void initView() {
        // The label is shown only when an id is stored. Highlighting runs from offset 9 to the end
        // of the label, which covers the appended ID.
        if (PreferencesUtils.getString("id")!=null){
            mId.setText("您的账户登录ID为:" + PreferencesUtils.getString("id"));
            Utils.setBrTextshow(mId,mId.getText().toString(),9,mId.length());
        }
        // The combined string is inserted after the tip's first six characters, and exactly that
        // span is highlighted. For example, a 10-character num fills offsets 6 to 16. The
        // insertion needs the layout's tip text to have at least six characters.
        String num = PreferencesUtils.getString("registerService")+PreferencesUtils.getString("registerServicePhone");
        if (num.length()>0){

        tip.setText(tip.getText().subSequence(0,6)+num+tip.getText().subSequence(6,tip.length()));
             Utils.setBrTextshow(tip,tip.getText().toString(),6,num.length()+6);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity without clear flags and without finishing this screen. The key
        // is consumed, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @OnClick(R.id.btn_all_img)
    public void onClick(View v) {
        Intent itent ;
        switch (v.getId()) {
            case R.id.btn_all_img:
                itent =new Intent(this, LoginActivity.class);
                itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The id is copied into the account key before LoginActivity starts, so it is
                // already in place when that screen opens. finish then removes this confirmation
                // screen from the back stack.
                PreferencesUtils.putString("account",PreferencesUtils.getString("id"));
                startActivity(itent);
                finish();
                break;
        }
    }


}
