/*
 * A registration step where the user types the login password twice in masked fields. On Next it
 * checks that neither entry is empty and that they match exactly, then saves the trimmed value
 * under userLoginPWd and opens RegisterBankCardActivity. RegisterCapitalPasswordActivity later
 * reads that stored value, both to reject an equal trading password and to hash it into
 * u_password.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.utils.MyPreference;

/**
 * 注册界面——设置登录密码
 */
public class RegisterLoginPasswordActivity extends BaseTextActivity implements View.OnClickListener {

	private EditText mEditpass;
	private EditText mEditpassagain;
	private Button btnnext;
	private MyPreference myPreference;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regiser_login);
		myPreference = MyPreference.getIntance();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.registerin));
		setRightGone();

		btnnext = (Button) view.findViewById(R.id.btnnext);
		mEditpass = (EditText) view.findViewById(R.id.editpass);
		mEditpassagain = (EditText) view.findViewById(R.id.editpassagain);
		mEditpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditpassagain.setTransformationMethod(PasswordTransformationMethod.getInstance());
		initlistener();

	}

	@Override
	public void onLoad() {

	}

	protected void initlistener() {
		btnnext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnnext:
			// Checks run in order and stop at the first failure, each showing its own string
			// resource.
			if (mEditpass.getText().toString().equals("")) {
				showToast(getResources().getString(R.string.pass_not_null));
			} else if (mEditpassagain.getText().toString().equals("")) {
				showToast(getResources().getString(R.string.again_input_not_null));
			} else if (!(mEditpass.getText().toString().equals(mEditpassagain.getText().toString()))) {
				showToast(getResources().getString(R.string.two_pass_input_not_same));
			} else {
				// This key is the only hand-off of the login password to later steps, because
				// nothing is passed in the Intent.
				myPreference.saveString("userLoginPWd", mEditpass.getText().toString().trim());
				Intent i = new Intent(this, RegisterBankCardActivity.class);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This override only delegates to the superclass.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
