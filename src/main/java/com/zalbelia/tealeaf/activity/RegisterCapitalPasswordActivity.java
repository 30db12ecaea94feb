/*
 * The last registration step. It asks for the trading password twice, checks it against the stored
 * login password, checks that neither entry is empty and that the two match, then builds a
 * RegisterRequest from values kept in MyPreference and posts it through HttpManager. Several of
 * those preference keys are written by the other registration screens here: userLoginPWd by
 * RegisterLoginPasswordActivity, input_name and related keys by RegisterMenberInfoActivity, and
 * organization by the two institution views. When the listener receives a result, this screen
 * opens RegistrationConfirmationActivity.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.RegisterRequest;
import com.zalbelia.tealeaf.register.RegistrationConfirmationActivity;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zero.zeroframe.network.AbsNetConstants;

/**
 * 注册交易密码界面
 */
public class RegisterCapitalPasswordActivity extends BaseTextActivity implements View.OnClickListener {
	private Button btnregister;
	private EditText mEditagain;
	private EditText mEdpass;
	private MyPreference mPreference;
	/**
	 * A fixed value that is sent as u_systemNo on every register request.
	 */
	private static final String HARDCODE = "PZTEA";
	/**
	 * createRegisterRequest rebuilds this on each successful click, so it captures the preference
	 * values as they stand at that moment.
	 */
	private RegisterRequest req;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The shared MyPreference instance is the only route by which data from the earlier
		// registration screens reaches this one.
		mPreference = MyPreference.getIntance();
		setContentView(R.layout.register_capital_password);
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.registerin));
		setRightGone();
		btnregister = (Button) view.findViewById(R.id.btnregister);
		mEditagain = (EditText) view.findViewById(R.id.editagain);
		mEdpass = (EditText) view.findViewById(R.id.edpass);
		btnregister.setOnClickListener(this);
		// Both fields are masked so the typed characters are hidden.
		mEdpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
		mEditagain.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnregister:
				// The checks run in this order and stop at the first failure. This first check
				// compares only the trimmed re-entered value with the stored login password, so a
				// login password "abc123" and a re-entry of "abc123 " are rejected as equal.
				if (mPreference.readString("userLoginPWd").equals(mEditagain.getText().toString().trim())) {
					showToast("交易密码不能和登录密码一致");
				} else if (mEditagain.getText().toString().trim().equals("")) {
					showToast("重新输入的密码不能为空");
				} else if (mEdpass.getText().toString().trim().equals("")) {
					showToast("交易密码不能为空");
				} else if (!mEditagain.getText().toString().trim().equals((mEdpass.getText().toString().trim()))) {
					showToast("交易密码和重新输入的密码不一致");
				} else {
					// req must be built here, before sendObjectDialog reads it.
					createRegisterRequest();
					HttpManager.getInstance().sendObjectDialog(AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/register"), req, mContext,
							new HttpManager.OnGetDataListener() {

								@Override
								public void onGetData(String result) {
									// The raw response is logged, and the screen moves on for any
									// result delivered to this callback without looking at its
									// content.
									Log.e("user", result);
									Intent i=new Intent(RegisterCapitalPasswordActivity.this,RegistrationConfirmationActivity.class);
									// CLEAR_TOP finishes any activities above an existing
									// RegistrationConfirmationActivity instance, and NEW_TASK
									// applies the usual task rules to the start.
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
								}
							});

				}
				break;
		}

	}

	/**
	 * Copies each registration field from its preference key into a new RegisterRequest. The key
	 * names must match exactly what the earlier screens saved, for example registerMonilePhone for
	 * the phone number and POtIDcard for the ID type position.
	 */
	private void createRegisterRequest() {
		 req = new RegisterRequest();
		req.setU_mobile(mPreference.readString("registerMonilePhone"));
		req.setD_name(mPreference.readString("input_name"));
		req.setD_address(mPreference.readString("show_address"));
		req.setD_email(mPreference.readString("input_email"));
		req.setD_idNumber(mPreference.readString("input_num"));
		req.setD_invite(mPreference.readString("imput_person"));
		req.setD_type(mPreference.readInt("POtIDcard"));
		req.setD_districtId(mPreference.readString("districtId"));
		req.setD_provinceId(mPreference.readString("provinceId"));
		req.setD_cityId(mPreference.readString("cityId"));
		// Joins the bankcardon value, a comma, then the bankcardoff value; "a.jpg" and "b.jpg"
		// give "a.jpg,b.jpg".
		String bankphoto = mPreference.readString("bankcardon") + "," + mPreference.readString("bankcardoff");
		req.setBankPhoto(bankphoto);
		// The identity card values are joined the same way, in the order registerIdentityCardIN
		// then registerIdentityCardOFF.
		String idPhote = mPreference.readString("registerIdentityCardIN") + ","
				+ mPreference.readString("registerIdentityCardOFF");
		req.setD_idPhoto(idPhote);
		req.setAddress(mPreference.readString("BankAddress"));
		req.setName(mPreference.readString("registeredBranchName"));
		req.setAccount(mPreference.readString("bankAccount"));
		req.setBankName(mPreference.readString("bankName"));
		req.setD_emergencyContact(mPreference.readString("mEmergencyContact"));
		req.setD_emergencyPhone(mPreference.readString("mEmergencyContactPhone"));
		// Sends 1 when RegisterInstitutionActivity completed its step and 2 when
		// RegisterInstitutionComActivity did, since both views save their type under organization.
		req.setU_type(mPreference.readInt("organization"));
		req.setU_systemNo(HARDCODE);
		// 交易密码：MD5(手机号 + MD5(手机号 + 密码))
		req.setD_tradingPassword(MD5Utils.getMD5String(mPreference.readString("registerMonilePhone")+ MD5Utils.getMD5String(mPreference.readString("registerMonilePhone")+
				mEditagain.getText().toString())));
		// The login password is hashed with MD5 twice and no phone number is mixed in, unlike the
		// trading password above, which prefixes the phone number before both rounds.
		req.setU_password(MD5Utils.getMD5String(MD5Utils.getMD5String(mPreference.readString("userLoginPWd"))));
		req.setMessageCode(mPreference.readString("MsgCode"));
		req.setMsgCode(mPreference.readString("MessageCode"));
		req.setAccountName(mPreference.readString("mSaveCardholder"));
	}
}
