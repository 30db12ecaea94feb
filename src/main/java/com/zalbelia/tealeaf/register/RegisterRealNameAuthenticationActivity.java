/*
 * Collects an identity number and a name, checks that neither is blank, and hands both to
 * RealNamePresenter. The presenter reports back through onRealNameSuccess or onRealNameError, and
 * it drives the progress dialog through showProgress and dismissProgress. On success the two
 * trimmed values are saved in preferences under input_num and input_name, and the user is sent to
 * RegisterCodeActivity. The submit button stays unclickable while a request is pending, and either
 * callback makes it clickable again.
 */
package com.zalbelia.tealeaf.register;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.RealNameContract;
import com.zalbelia.tealeaf.network.response.RegisterRealNameResponse;
import com.zalbelia.tealeaf.presenter.RealNamePresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zero.zeroframe.utils.PreferencesUtils;

public class RegisterRealNameAuthenticationActivity extends BaseActivity implements RealNameContract.IRealNameView {


    @Bind(R.id.tool_bar)
    Toolbar mToolBar;
    @Bind(R.id.showVoice)
    TextView mTvtip;

    @Bind(R.id.editpassword)
    DeleteEditText mEditpassword;

    @Bind(R.id.editpasswordagain)
    DeleteEditText mEditpasswordagain;

    @Bind(R.id.button)
    Button button;

    RealNamePresenter presenter;

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_register_realname_authentication;
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "注册", mToolBar);
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results arrive at the callback
        // methods below.
        presenter = new RealNamePresenter(this);
        Utils.setBrTextRegiseter(mTvtip, mTvtip.getText().toString());
        // Limits typed characters to digits and X or x. Reporting TYPE_CLASS_TEXT keeps a text
        // keyboard, so the letter can still be typed.
        mEditpassword.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'X','x'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });
        mEditpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lowercase x is rewritten in uppercase, so "12x" becomes "12X". The cursor is
                // then moved to the end, because replacing the text moves it.
                if (s.toString().contains("x")){
                    mEditpassword.setText(s.toString().toUpperCase());
                }
                mEditpassword.setSelection(mEditpassword.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }






    @OnClick({R.id.button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // The first field is checked first, so when both are blank only its message shows.
                // Both checks use trimmed text, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(mEditpassword.getText().toString().trim())){
                    showSnackBar(mEditpassword,"身份证号码不能为空");
                }else if (TextUtils.isEmpty(mEditpasswordagain.getText().toString().trim())){
                    showSnackBar(mEditpassword,"姓名不能为空");
                }else {
                    // Blocking taps until a callback makes the button clickable again allows only
                    // one request at a time.
                    button.setClickable(false);
                    presenter.getCardAuth(mEditpassword.getText().toString().trim(),mEditpasswordagain.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onRealNameSuccess(RegisterRealNameResponse mRegisterRealNameResponse) {
        showSnackBar(mEditpassword,mRegisterRealNameResponse.getDeclare());
        // Stores the values read from the fields, not from the response, under keys that other
        // screens can read.
        PreferencesUtils.putString("input_num",mEditpassword.getText().toString().trim());
        PreferencesUtils.putString("input_name",mEditpasswordagain.getText().toString().trim());
        Intent i=new Intent();
        i.setClass(RegisterRealNameAuthenticationActivity.this, RegisterCodeActivity.class);
        // With CLEAR_TOP, if a RegisterCodeActivity is already in the task, the activities above
        // it are closed instead of a second copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        button.setClickable(true);
    }

    @Override
    public void onRealNameError(String error) {
        // Making the button clickable first lets the user retry right after seeing the error.
        button.setClickable(true);
        showSnackBar(mEditpassword,error);
    }

    @Override
    public void showProgress() {
        showProgress("请稍等....");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }
}
