/*
 * Moves the account to a new email address using two verification codes: one mailed to the current
 * address and one mailed to the new address. The current address is shown read-only from the
 * stored user info. Each code button validates its address, asks the server to mail a code, and
 * keeps the returned verifyId or newVerifyId in a field. The update button checks the new address
 * with StringUtils, then posts both addresses, both typed codes, both saved ids and the user
 * number; any reply shows a toast and closes the screen. A help row opens a dialog that dials the
 * phone number from resources.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.EmailRequest;
import com.zalbelia.tealeaf.network.request.UpdateEmailRequest;
import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class UpdateEmailActivity extends BaseTextActivity implements View.OnClickListener {
	
	private GetCodeButton mBtnUpdateEmail;
	private EditText oldcaptcha , newcaptcha;
	private TextView oldEmail;
	private DeleteEditText newEmail;
	private GetCodeButton btnOldcaptcha ,btnNewcaptcha;
	private TextView mTxtitle;
	private LinearLayout emailcall;
	/**
	 * The help phone number, used both as the label text and as the dial target.
	 */
	String title;
	/**
	 * Ids returned for the old- and new-address codes. Each stays null until its request answers,
	 * and updateEmail sends whatever they hold at that moment.
	 */
	String verifyId;
	String newVerifyId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updateemail);
		setMiddleText("换绑邮箱");
	}
	

	@Override
	public void onLoad() {
		
	}
	
	@Override
	protected void initView(View view) {
		super.initView(view);
		
		mTxtitle = (TextView) view.findViewById(R.id.title);
		title = getResources().getString(R.string.phone_num);//获取拨打的电话
		mTxtitle.setText(title);
		
		emailcall = (LinearLayout) view.findViewById(R.id.emailcall);
		emailcall.setOnClickListener(this);
		
		btnNewcaptcha = (GetCodeButton) view.findViewById(R.id.btn_newcaptcha);
		btnOldcaptcha = (GetCodeButton) view.findViewById(R.id.btn_oldcaptcha);
		
		mBtnUpdateEmail = (GetCodeButton) view.findViewById(R.id.btn_updateEmail);
		
		oldEmail = (TextView) view.findViewById(R.id.oldEmail);
		newEmail = (DeleteEditText) view.findViewById(R.id.newEmail);
		oldcaptcha = (EditText) view.findViewById(R.id.oldcaptcha);
		newcaptcha = (EditText) view.findViewById(R.id.newcaptcha);
		LoginResponse.UserInfo  info = UserInfoManager.getUserInfo(mContext);
		// With no stored user, oldEmail stays empty, and pressing the old-code button then shows
		// the empty-address toast.
		if (info != null) {
			oldEmail.setText(info.getEmail());
		}
		
		mBtnUpdateEmail.setOnClickListener(this);
		btnNewcaptcha.setOnClickListener(this);
		btnOldcaptcha.setOnClickListener(this);
		
		btnOldcaptcha.setClickable(true);
		btnNewcaptcha.setClickable(true);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Both fields are assigned in initView, which must have run before this point or these
		// calls hit null.
		btnOldcaptcha.release();
		btnNewcaptcha.release();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.btn_oldcaptcha://获取验证码
			// Checks emptiness first, then format, both on the trimmed text. Only an address that
			// passes both reaches the request.
			if (oldEmail.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.email_not_null));
				break ;
			}
			if (!Utils.isEmail(oldEmail.getText().toString().trim())) {
				showToast(getResources().getString(R.string.email));
				break ;
			}
			initRequestCode();
			break;
			
		case R.id.btn_newcaptcha:
			if (newEmail.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.email_not_null));
				break ;
			}
			if (!Utils.isEmail(newEmail.getText().toString().trim())) {
				showToast(getResources().getString(R.string.email));
				break ;
			}
			initNewRequestCode();
			break;
		case R.id.btn_updateEmail:
			 // validateStringType sees the untrimmed text. NULL shows the empty toast, EMAIL
			 // proceeds, and any other type shows the format toast. Only the new address is
			 // checked here; the typed codes and saved ids are passed on unchecked.
			 switch (StringUtils.validateStringType(newEmail.getText().toString())) {
					case NULL:
						showToast(getResources().getString(R.string.email_not_null));
						break;
					case EMAIL:
						updateEmail();
						break;
					default:
						showToast(getResources().getString(R.string.email));
						break;
					}
			break ;
		case R.id.emailcall://拨打客服电话
			// The confirm listener starts ACTION_CALL with the stored number. That call dials
			// directly, and Android requires the CALL_PHONE permission for it.
			HelpCenterDialog dialog = new HelpCenterDialog(this, new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//拨打电话
					Intent call = new Intent (Intent.ACTION_CALL,Uri.parse("tel:"+title));
					startActivity(call);
				}
			},title,HelpCenterDialog.Style.TWO_BUTTON);
			dialog.show();
			 break;
		}
	}
	/**
	 * 获取旧邮箱验证码
	 */
	private void initRequestCode() {
		 EmailRequest request = new EmailRequest();
	  	 // The address is trimmed before sending, matching the checks in onClick.
	  	 request.setMail(oldEmail.getText().toString().trim());
	  	 HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/getMailCerificationCode", request, mContext, new HttpManager.OnGetDataListener() {
	  		 
				@Override
				public void onGetData(String result) {
					Log.e("result=",result);
					EmailResponse response = new Gson().fromJson(result, EmailResponse.class);
					                           
					// A reply without a data object makes getData() return null and throws here,
					// leaving verifyId unchanged.
					verifyId = response.getData().getVerifyId();
					
				}
			});
	}
	/**
	 * Same endpoint as initRequestCode, but it mails the new address and stores its id in
	 * newVerifyId, so the two ids are never swapped.
	 */
	private void initNewRequestCode() {
		EmailRequest request = new EmailRequest();
	  	request.setMail(newEmail.getText().toString().trim());
	  	 HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/getMailCerificationCode", request, mContext, new HttpManager.OnGetDataListener() {
	  		 
				@Override
				public void onGetData(String result) {
					Log.e("result=",result);
					EmailResponse response = new Gson().fromJson(result, EmailResponse.class);
					                           
					newVerifyId = response.getData().getVerifyId();
					
				}
			});
	}
	private void updateEmail() {
		UpdateEmailRequest request = new UpdateEmailRequest();
		request.setUserNo(UserInfoManager.getUserId());
		request.setOldMail(oldEmail.getText().toString().trim());
		request.setNewMail(newEmail.getText().toString().trim());
		// The typed codes are sent untrimmed, unlike the two addresses above.
		request.setOldVerifyCode(oldcaptcha.getText().toString());
		request.setNewVerifyCode(newcaptcha.getText().toString());
		// Each id is paired with the code typed for the same address.
		request.setOldVerifyId(verifyId);
		request.setNewVerifyId(newVerifyId);
		
		HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/updateMail", request, mContext, new HttpManager.OnGetDataListener() {
			
			@Override
			public void onGetData(String result) {
				Log.e("msg=", result);
				// Any reply that reaches onGetData is treated as success; its body is only logged.
				showToast("邮件修改成功");
				finish();
			}
		});
	}
	
}
