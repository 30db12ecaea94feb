/*
 * Collects a new password twice, checks it locally, and sends it to ResetPasswotdPresenter. The
 * request also carries the phone passed in the intent and the code and message id that
 * ForgotPasswordActivity left in preferences. On success it returns to LoginActivity; on failure
 * it shows the presenter's message.
 */
package com.zalbelia.tealeaf.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.ResetPassContract;
import com.zalbelia.tealeaf.presenter.ResetPasswotdPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zero.zeroframe.utils.PreferencesUtils;

public class ResetPassWordActivity extends BaseActivity implements ResetPassContract.IResetPassView {

    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    @Bind(R.id.editpassword)
    DeleteEditText mEditpassword;
    @Bind(R.id.editpasswordagain)
    DeleteEditText mEditpasswordagain;
    @Bind(R.id.btnpass)
    Button mBtnpass;

    ResetPasswotdPresenter Presenter;

    private Intent i;
    /**
     * getStringExtra returns null when the extra is missing, so this default survives only when
     * there is no intent.
     */
    private String phone = "";

    @Override
    protected void initView() {
        i = getIntent();
        if (i != null) {
            phone = i.getStringExtra("phone");
        }

        // Masks both fields, so the mismatch check is the user's only guard against a typo.
        mEditpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEditpasswordagain.setTransformationMethod(PasswordTransformationMethod.getInstance());

        Presenter = new ResetPasswotdPresenter(this);
    }

    @Override
    protected void initToolBar() {
       ToolbarUtils.setThreeMessageToolBar(mActivity, "重置密码", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_reset_password;
    }

    @OnClick(R.id.btnpass)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnpass:
                // The checks run in order and stop at the first failure: empty, short, confirm
                // empty, confirm short, then mismatch.
                if (mEditpassword.getText().toString().equals("")){
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Length is measured after trimming. "  abc12  " trims to five characters and is
                // rejected, while the equality check and the request use the untrimmed text.
                if (mEditpassword.getText().toString().trim().length()<6){
                    Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mEditpasswordagain.getText().toString().equals("")){
                    Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mEditpasswordagain.getText().toString().trim().length()<6){
                    Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!mEditpassword.getText().toString().equals(mEditpasswordagain.getText().toString())){
                    Toast.makeText(this, "输入密码和再次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code and message id are read from preferences, not the intent; they are the
                // values ForgotPasswordActivity stored after its check.
                Presenter.resetPass(phone, PreferencesUtils.getString("VerificationCode"),PreferencesUtils.getString("MessageId"), mEditpasswordagain.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void resetPassSuccess() {
        Toast.makeText(this, "重置成功", Toast.LENGTH_SHORT).show();
        Intent i = new Intent();
        i.setClass(this, LoginActivity.class);
        // CLEAR_TOP removes activities above an existing LoginActivity in the task, so the forgot
        // and reset screens are dropped from the back stack.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void resetPassFail(String failMsg) {
        showSnackBar(mBtnpass, failMsg);
    }

    @Override
    public void showProgress() {
        // Shows the submitting message while the presenter's request runs; dismissProgress hides
        // it.
        showProgress(getString(R.string.is_submitting));
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }
}
