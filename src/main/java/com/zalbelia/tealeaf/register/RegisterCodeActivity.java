/*
 * Collects and checks a new login password for member registration, then passes it to
 * RegisterCodePresenter, which initView builds with this activity as its view. Validation runs
 * entirely in onClick and stops at the first rule that fails, showing a snackbar. The contract
 * callbacks handle the outcome: success stores account data in preferences and opens
 * RegistrationConfirmationActivity, and failure shows the message on the confirm button.
 * showProgress and dismissProgress map onto the base activity's progress display.
 */
package com.zalbelia.tealeaf.register;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseRegisterActivity;
import com.zalbelia.tealeaf.contract.RegisterCodeContract;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zalbelia.tealeaf.presenter.RegisterCodePresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zero.zeroframe.utils.PreferencesUtils;

public class RegisterCodeActivity extends BaseRegisterActivity
  implements RegisterCodeContract.IRegisterCodeView {

  private RegisterCodePresenter presenter;

  private InputMethodManager inputMethodManager;
  private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

  @Bind(R.id.editpassword) DeleteEditText mEditpassword;//输入登录密码
  @Bind(R.id.editpasswordagain) DeleteEditText mEditpasswordagain;//再次输入登录密码
  @Bind(R.id.button) Button mButton;//确定
  @Bind(R.id.tool_bar) Toolbar mToolBar;
  @Override protected void initToolBar() {
    ToolbarUtils.setThreeMessageToolBar(mActivity, "会员注册", mToolBar);
  }

  @Override protected int setBaseContentView() {
    return R.layout.activity_register_code;
  }

  /**
   * Needs the bound views, since it masks both password fields and reads showVoice. presenter
   * stays null until this method has run.
   */
  @Override protected void initView() {
    inputMethodManager = (InputMethodManager) getSystemService(
      Context.INPUT_METHOD_SERVICE
    );
    mEditpassword.setTransformationMethod(
      PasswordTransformationMethod.getInstance());
    mEditpasswordagain.setTransformationMethod(PasswordTransformationMethod.getInstance());
    presenter = new RegisterCodePresenter(this);
    Utils.setBrText(showVoice, showVoice.getText().toString());
  }

  /**
   * Navigation happens even when getData() is null; only the preference writes are skipped in that
   * case. When data is present, registerServicePhone is always overwritten with an empty string.
   */
  @Override public void onRegisterThirdSuccess(RegisterCodeResponse registerCodeResponse) {
    if (registerCodeResponse.getData() != null) {
      PreferencesUtils.putString("id", registerCodeResponse.getData().getAccount());
      PreferencesUtils.putString("registerService",
        registerCodeResponse.getData().getCustomerService());
      PreferencesUtils.putString("registerServicePhone", "");
    }
    Intent i = new Intent(this, RegistrationConfirmationActivity.class);
    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(i);
  }

  @Override public void onRegisterThirdFail(String failMsg) {
    showSnackBar(mButton, failMsg);
  }

  @Override public void showProgress() {
    showProgress("请稍等....");
  }

  @Override public void dismissProgress() {
    hideProgress();
  }

  @Bind(R.id.showVoice) TextView showVoice;

  @OnClick({ R.id.button, R.id.showVoice })
  public void onClick(View v){
    switch (v.getId()){
    case R.id.button:
      // The rules run in order and the first failure wins: first field empty, second field empty,
      // mismatch after trimming, then Utils.checkInt on each field. For example, "abc123" and
      // "abc124" stop at the mismatch, while " abc " and "abc" pass that check because both trim
      // to "abc".
      if (mEditpassword.getText().toString().trim().equals("")){
        showSnackBar(mEditpassword, getResources().getString(
          R.string.pass_not_null));
      } else if (mEditpasswordagain.getText().toString().trim().equals("")){
        showSnackBar(mEditpasswordagain, getResources().getString(
          R.string.again_input_not_null));
      } else if (!mEditpassword.getText().toString().trim().equals(
        mEditpasswordagain.getText().toString().trim())){
        showSnackBar(mEditpassword,
          getResources().getString(
            R.string.two_pass_input_not_same));
      } else if (!Utils.checkInt(mEditpassword.getText().toString().trim())){
        showSnackBar(mEditpassword, "请输入6-12位数字、字母、特殊字符的登录密码");
      } else if (!Utils.checkInt(mEditpasswordagain.getText().toString().trim())){
        showSnackBar(mEditpasswordagain, "请输入6-12位数字、字母、特殊字符的登录密码");
      } else {
        // The trimmed value is sent, so any leading or trailing spaces the user typed are dropped
        // from the password.
        presenter.registerThird(mEditpassword.getText().toString().trim());
      }
      break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
