/*
 * Runs the phone-verification step of registration. The user enters a phone number, asks for an
 * SMS code through the GetCodeButton, types the code, and the server verifies it before the next
 * screen opens. The button's listener stores the codes it receives, and its getCodeInfo is checked
 * later so "next" is refused until a code has been requested. After verification succeeds, the
 * typed code and the phone number are saved in preferences and the member-info screen starts.
 * onDestroy releases the button, which initView must have found.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.SmsVerifyRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;
import com.zero.zeroframe.network.AbsNetConstants;

public class RegisterVerifyPhoneActivity extends BaseTextActivity implements View.OnClickListener {

	private Button mBtnNext;
	private GetCodeButton mTxtcode;
	private EditText mEditcode;
	private	MyPreference mPreference;
	private DeleteEditText mEditphone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_phone);
		mPreference = MyPreference.getIntance();
	}
	@Override
	public void onLoad() {

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mTxtcode is only assigned in initView, so this release call relies on initView having
		// run.
		mTxtcode.release();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.registerin));
		setRightGone();
		mBtnNext = (Button) view.findViewById(R.id.btnnext);
		mEditphone = (DeleteEditText) view.findViewById(R.id.editphone);
		mEditcode = (EditText) view.findViewById(R.id.editcode);
		mTxtcode = (GetCodeButton) view.findViewById(R.id.txtcode);
		mTxtcode.setOnGetDataListener(new GetCodeButton.OnGetDataListener() {
			@Override
			public void onGetData(GetCodeResponse.GetCodeInfo info) {
				// Both codes from the response are stored; MsgCode is later overwritten with the
				// code the user typed once verification succeeds.
				mPreference.saveString("MessageCode", info.getMessageCode());
				mPreference.saveString("MsgCode", info.getMsgCode());

			}
		});
		mTxtcode.setClickable(true);
		initlistenr();
	}

	protected void initlistenr() {
		mBtnNext.setOnClickListener(this);
		mTxtcode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txtcode:
			// The input is trimmed before the empty test, so a phone field holding only spaces is
			// rejected here with the not-null message.
			if (mEditphone.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.not_null));
				return;
			}
			if (!Utils.checkMobile(mEditphone.getText().toString().trim())) {
				showToast(getResources().getString(R.string.put_into_phone));
				return;
			}
			// The response goes to the button's own handler rather than to this activity.
			HttpManager.getInstance().getCodeInfo(mEditphone.getText().toString().trim(), RegisterVerifyPhoneActivity.this,
					mTxtcode.getCodeHandler());
			break;
		case R.id.btnnext:
			// This empty test does not trim, so whitespace-only input passes it and is left to the
			// checkMobile test two branches below.
			if (mEditphone.getText().toString().equals("")) {
				showToast(getResources().getString(R.string.input_phone));
				return;
			} else if (mEditcode.getText().toString().equals("")) {
				showToast(getResources().getString(R.string.enter_verification_code));
			} else if (!Utils.checkMobile(mEditphone.getText().toString().trim())) {
				showToast(getResources().getString(R.string.put_into_phone));
				return;
			} else {
				// Blocks "next" until a code has been requested and its info carries a MsgCode.
				if (mTxtcode.getCodeInfo() == null || mTxtcode.getCodeInfo().getMsgCode() == null) {
					showToast(getResources().getString(R.string.input_request_code));
					return;
				}
				SmsVerifyRequest sms = new SmsVerifyRequest();
				sms.setMessageCode(mEditcode.getText().toString());
				// setMsgCode gets the response's getMessageCode value, while setMessageCode gets
				// the code the user typed.
				sms.setMsgCode(mTxtcode.getCodeInfo().getMessageCode());
				HttpManager.getInstance().sendObjectDialog(AbsNetConstants.server("http://203.0.113.10:8080/tea_interface/app/smsVerify"), sms, mContext, new HttpManager.OnGetDataListener() {
					@Override
					public void onGetData(String result) {
						Log.e("lzw",result);
						// 存储验证码和手机号
						mPreference.saveString("MsgCode",mEditcode.getText().toString().trim());
	    				mPreference.saveString("registerMonilePhone", mEditphone.getText().toString().trim());
						Intent i = new Intent(RegisterVerifyPhoneActivity.this, RegisterMenberInfoActivity.class);
						// With CLEAR_TOP, an existing member-info screen in the stack is brought
						// forward and the activities above it are cleared.
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				});
			}
			break;
		default:
			break;
		}
	}
}
