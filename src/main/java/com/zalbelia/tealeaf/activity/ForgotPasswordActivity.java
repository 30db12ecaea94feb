/*
 * Forgot-password screen that requests a verification code for the entered phone number. A tap on
 * the code button goes ahead only when Utils.checkMobile accepts the trimmed number.
 * HttpManager.getCodeInfo then gets the number along with the button's own handler, so the reply
 * is handed back to that button. The submit button only closes the screen, and onDestroy releases
 * the code button.
 */
package com.zalbelia.tealeaf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class ForgotPasswordActivity extends BaseTextActivity implements View.OnClickListener {
    private Button mBtnpass;
    private EditText mEditphone;
    private GetCodeButton mTxtcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("忘记密码");
        setRightGone();
        mTxtcode = (GetCodeButton) findViewById(R.id.txtcode);
        mBtnpass = (Button) view.findViewById(R.id.btnpass);
        mEditphone = (EditText) view.findViewById(R.id.editphone);
        mTxtcode.setOnClickListener(this);
        mBtnpass.setOnClickListener(this);
        setRightGone();
    }


    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtcode:
                // The number is trimmed before the check and before the request, so surrounding
                // spaces neither fail the check nor get sent.
                if (!Utils.checkMobile(mEditphone.getText().toString().trim())) {
                    showToast("请输入正确的手机号码");
                } else {
                    HttpManager.getInstance().getCodeInfo(mEditphone.getText().toString().trim(), mContext, mTxtcode.getCodeHandler());
                }
                break;

            case R.id.btnpass:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTxtcode is only assigned in initView, so this release call relies on initView having
        // run before the screen is destroyed.
        mTxtcode.release();
    }
}
