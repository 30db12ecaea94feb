/*
 * Lets the user request verification codes for the current and a new phone number, and offers a
 * dialog to call the number from the phone_num string resource. The current number comes from
 * stored user info and is shown masked; each code button validates its number and then calls
 * HttpManager.getCodeInfo with that button's own handler. Both buttons are released in onDestroy.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class ChangePhoneActivity extends BaseTextActivity implements View.OnClickListener{
	private DeleteEditText newNumber;
	String title;
	TextView mTxtitle;
	private LinearLayout lichangecall;
	private LinearLayout changecall;
	private EditText oldNumber;
	private GetCodeButton btnNewcaptcha;
	private GetCodeButton btnOldcaptcha;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changephone);
	}
	@Override
	protected void initView(View _view) {
		super.initView(_view);
		setMiddleText("换绑手机");
		setRightGone();
		mTxtitle = (TextView) _view.findViewById(R.id.title);
		title=getResources().getString(R.string.phone_num);
		mTxtitle.setText(title);
		lichangecall = (LinearLayout) _view.findViewById(R.id.lichangecall);
		lichangecall.setOnClickListener(this);
		
		changecall = (LinearLayout) _view.findViewById(R.id.changecall);
		changecall.setOnClickListener(this);
		btnNewcaptcha = (GetCodeButton) _view.findViewById(R.id.btn_newcaptcha);
		btnOldcaptcha = (GetCodeButton) _view.findViewById(R.id.btn_oldcaptcha);
		
		
		oldNumber = (EditText) _view.findViewById(R.id.oldnumber);
		String num = UserInfoManager.getUserInfo(mContext).getMobile();
		// substring(3,7) takes digits 4 to 7, and replaceAll swaps every occurrence of them for
		// five asterisks. For example, "10012345678" becomes "100*****5678". The number must have
		// at least 7 characters.
		oldNumber.setText(num.replaceAll(num.substring(3, 7), "*****"));
		newNumber = (DeleteEditText) _view.findViewById(R.id.newNumber);
		
		
		btnNewcaptcha.setOnClickListener(this);
		btnOldcaptcha.setOnClickListener(this);
		
		btnOldcaptcha.setClickable(true);
		btnNewcaptcha.setClickable(true);
	}
			
	@Override
	public void onLoad() {
		
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		btnNewcaptcha.release();
		btnOldcaptcha.release();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_oldcaptcha:
			// Reads the number from user info rather than the masked field. An empty number shows
			// not_null, an invalid one shows put_into_phone, and a valid one requests a code.
			String oldMobile = UserInfoManager.getUserInfo(mContext).getMobile().trim();
			if (oldMobile.equals("")) {
				showToast(getResources().getString(R.string.not_null));
			} else {
				if (!Utils.checkMobile(oldMobile)) {
					showToast(getResources().getString(R.string.put_into_phone));
				} else {
					HttpManager.getInstance().getCodeInfo(oldMobile,mContext, btnOldcaptcha.getCodeHandler());
				}
			}
			break;
		case R.id.btn_newcaptcha:
			// The typed new number is trimmed before the empty and format checks and before the
			// request.
			if (newNumber.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.not_null));
			} else {
				if (!Utils.checkMobile(newNumber.getText().toString().trim())) {
					showToast(getResources().getString(R.string.put_into_phone));
				} else {
					HttpManager.getInstance().getCodeInfo(newNumber.getText().toString().trim(),mContext, btnNewcaptcha.getCodeHandler());
				}
			}
			break;
		case R.id.lichangecall:

			new HelpCenterDialog(this, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// ACTION_CALL dials immediately, and needs the CALL_PHONE permission at
					// runtime.
					Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + title));
					startActivity(phoneIntent);
				}
			}, title, HelpCenterDialog.Style.TWO_BUTTON).show();
			break;
		default:
			break;
		}
		
	}
}
