/*
 * Collects account and password, checks that neither is empty, and passes both to LoginPresenter.
 * A successful login then asks the presenter for the completion status. Either reply leads to
 * toNext, which hides the progress, opens the activity named by the login_switch extra if there is
 * one, and finishes. The account field is prefilled from the stored account preference.
 */
package com.zalbelia.tealeaf.login;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.LoginContract;
import com.zalbelia.tealeaf.presenter.LoginPresenter;
import com.zalbelia.tealeaf.register.RegisterActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.textwatchers.ErrorTextWatcher;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.ILoginView {
	@Bind(R.id.tool_bar) Toolbar mToolbar;
	@Bind(R.id.txt_forget_password) TextView mTxtForgetPassword;
	@Bind(R.id.txt_register) TextView mTxtRegister;

	@Bind(R.id.edit_account) EditText mEditAccount;
	@Bind(R.id.edit_pwd) EditText mEditPwd;

	LoginPresenter presenter;

	@Override protected int setBaseContentView() {
		return R.layout.activity_login;
	}

	@Override protected void initToolBar() {
		ToolbarUtils.setTwoToolBar(mActivity, "登录", mToolbar);
	}

	@Override protected void initView() {
		// setFlags replaces every paint flag, so anti-aliasing has to be turned on again
		// afterwards.
		mTxtForgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mTxtRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mTxtForgetPassword.getPaint().setAntiAlias(true);
		mTxtRegister.getPaint().setAntiAlias(true);
		presenter = new LoginPresenter(this);
		setDefaultAccount();
	}

	@OnClick({R.id.btn_login, R.id.txt_forget_password, R.id.txt_register})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				login();
				break;
			case R.id.txt_forget_password:
				startActivity(new Intent(this, ForgotPasswordActivity.class));
				break;
			case R.id.txt_register:
				startActivity(new Intent(this, RegisterActivity.class));
				break;
		}
	}

	private void login() {
		if (allFieldsAreValid(setValidateWatcher())) {
			// Both values are trimmed, so leading or trailing spaces are never sent in the
			// password.
			presenter.login(mEditAccount.getText().toString().trim(), mEditPwd.getText().toString().trim(), mContext);
		}
	}

	// Both fields are checked on submit in allFieldsAreValid, so no watcher is attached.
	@Override public List<ErrorTextWatcher> setValidateWatcher() {
		return new ArrayList<>();
	}

	/**
	 * The watcher list is ignored. The account is checked before the password, so only the first
	 * empty field is reported.
	 */
	@Override public boolean allFieldsAreValid(List<ErrorTextWatcher> watchers) {
		if (TextUtils.isEmpty(mEditAccount.getText().toString().trim())) {
			ToastUtils.showShort(mContext, "用户名不能为空");
			return false;
		} else if (TextUtils.isEmpty(mEditPwd.getText().toString().trim())) {
			ToastUtils.showShort(mContext, "密码不能为空");
			return false;
		}
		return true;
	}

	// The last account (stored by the presenter or by registration) is filled in.
	@Override public void setDefaultAccount() {
		String account = PreferencesUtils.getString("account");
		if (!TextUtils.isEmpty(account)) {
			mEditAccount.setText(account);
			// Puts the cursor after the prefilled text.
			mEditAccount.setSelection(account.length());
		}
	}

	@Override public void loginSuccess(UserInfo userInfo) {
		// Login alone does not leave the screen; the completion check decides when toNext runs.
		presenter.getIsCompletion();
	}

	@Override public void loginFail(String error) {
		showSnackBar(mEditAccount, error);
	}

	@Override public void isCompletionSuccess(BaseResponse result) {
		// The local completion flag is updated before leaving.
		DaoHelper.getInstance().updateIsCompletion();
		toNext();
	}

	@Override public void isCompletionError(String error) {
		// A failed completion check still proceeds, and the stored flag stays unchanged.
		toNext();
	}

	/**
	 * Opens the screen named by the "login_switch" extra, if any, and closes login.
	 */
	private void toNext() {
		dismissProgress();
		String className = getIntent() == null ? null : getIntent().getStringExtra("login_switch");
		if (!TextUtils.isEmpty(className)) {
			try {
				// The extra must be a fully qualified class name. An unknown name is printed, and
				// login still closes.
				startActivity(new Intent(mContext, Class.forName(className)));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		mActivity.finish();
	}

	@Override public void showProgress() {
		showProgress("正在登录...");
	}

	@Override public void dismissProgress() {
		hideProgress();
	}
}
