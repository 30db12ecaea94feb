/*
 * Shows the registration agreement step and moves on to phone verification only when the agreement
 * box is checked.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;

public class RegisterActivity extends BaseTextActivity implements View.OnClickListener {

    private Button mBtnnext;
    private CheckBox chkagree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText(getResources().getString(R.string.registerin));
        setRightGone();
        mBtnnext = (Button) view.findViewById(R.id.btnnext);
        chkagree = (CheckBox) view.findViewById(R.id.chkagree);
        mBtnnext.setOnClickListener(this);

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnnext:
                if (chkagree.isChecked()) {
                    Intent i = new Intent(this, RegisterVerifyPhoneActivity.class);
                    // If a verification screen already runs in the task, CLEAR_TOP closes every
                    // activity above it, so going back does not pass through stacked copies.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (!chkagree.isChecked()) {
                    showToast("请确认协议");
                }

                break;
        }
    }

}
