/*
 * Changes the login password using an SMS code. The phone field is prefilled from stored user
 * info. The code button validates the number and passes its own handler to
 * HttpManager.getCodeInfo, so the button later supplies the returned code info. Save checks that
 * the two password fields match. updatePwd then requires that code info, hashes the new password
 * twice with MD5, and posts it with the typed code, the server's code and the user number. A reply
 * shows a confirmation dialog whose dismissal closes the screen; the help row dials the number
 * from resources.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.HelpCenterDialog;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.UpdatePasswordRequest;
import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.GetCodeButton;

public class UpdatePassword extends BaseTextActivity implements View.OnClickListener{

	private EditText phonenumber ,newPassword,againpass , etCaptcha;
	private GetCodeButton btnLoginpwd;
	private Button passwordSave;
	
	private TextView mTxtitle;
	/**
	 * The help phone number, used both as the label text and as the dial target.
	 */
	String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.updatepassword);
		
	}

	@Override
	public void onLoad() {
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// btnLoginpwd is assigned in initView, so this relies on initView having run.
		btnLoginpwd.release();
	}
	
	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText("修改登录密码");
		setRightGone();
		
		mTxtitle = (TextView) view.findViewById(R.id.title);
		title = getResources().getString(R.string.phone_num);//获取拨打的电话
		mTxtitle.setText(title);
		
		LinearLayout updatecall = (LinearLayout) view.findViewById(R.id.updatecall);
		
		btnLoginpwd = (GetCodeButton) view.findViewById(R.id.btnLoginpwd);
		phonenumber = (EditText) view.findViewById(R.id.phonenumber);
		// Prefills only when both the user info and its mobile are present; otherwise the field is
		// left for the user to type.
		if (UserInfoManager.getUserInfo(mContext) != null
				&& UserInfoManager.getUserInfo(mContext).getMobile() != null) {
			phonenumber.setText(UserInfoManager.getUserInfo(mContext).getMobile());
		}
		passwordSave = (Button) view.findViewById(R.id.passwordSave);
		newPassword = (EditText) view.findViewById(R.id.newPassword);
		againpass = (EditText) view.findViewById(R.id.againpass);
		etCaptcha = (EditText) view.findViewById(R.id.etCaptcha);
		
		btnLoginpwd.setOnClickListener(this);
		passwordSave.setOnClickListener(this);
		btnLoginpwd.setClickable(true);
		updatecall.setOnClickListener(this);
		
		// 设置密码不可见
		newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
		againpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.updatecall:
			// The confirm listener dials the stored number directly with ACTION_CALL, which needs
			// the CALL_PHONE permission.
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
			 
		case R.id.btnLoginpwd:
			// Checks emptiness first, then the mobile format, both on the trimmed number.
			if (phonenumber.getText().toString().trim().equals("")) {
				showToast(getResources().getString(R.string.not_null));
				break;
			}
			if (!Utils.checkMobile(phonenumber.getText().toString().trim())) {
				showToast(getResources().getString(R.string.put_into_phone));
				break;
			}
			// Passing the button's handler routes the reply back to btnLoginpwd, and updatePwd
			// later reads the result through getCodeInfo.
			HttpManager.getInstance().getCodeInfo(phonenumber.getText().toString().trim() , mContext, btnLoginpwd.getCodeHandler());
			break;
			
		case R.id.passwordSave:
			// Compares untrimmed againpass with trimmed newPassword. For example, "abc " against
			// "abc " becomes "abc " against "abc" and shows the toast. Two empty fields are equal
			// and pass.
			if (!againpass.getText().toString().equals(newPassword.getText().toString().trim())) {
				showToast(R.string.pass_notnull);
				break;
			}
			updatePwd();
			break;
		}
	}
	private void updatePwd() {
		//设置密码
		GetCodeResponse.GetCodeInfo info = btnLoginpwd.getCodeInfo();
		// The code info is null until a code request has answered, so saving first asks the user
		// to get a code.
		if (info == null) {
			showToast(R.string.please_get_code);
		} else {
			UpdatePasswordRequest req = new UpdatePasswordRequest();
			// The untrimmed new password is hashed twice with MD5, hashing the hex result of the
			// first pass. The server must expect the same double hash.
			req.setPwd(MD5Utils.getMD5String(MD5Utils.getMD5String(newPassword
							.getText().toString())));
			req.setMessageCode(etCaptcha.getText().toString());
			// Sends both the code the user typed and the code returned from the code request.
			req.setMsgCode(info.getMessageCode());
			req.setUserNo(UserInfoManager.getUserId());
			
			HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editorUserPwd", req,this,new HttpManager.OnGetDataListener() {
				
				@Override
				public void onGetData(String result) {
					// The screen closes only when the confirmation dialog is dismissed, not as
					// soon as the reply arrives.
					new ToastDialog(mActivity, "已保存", new ToastDialog.OnDismissListener() {
							
							@Override
							public void onDismiss() {
								finish();
							}
						}).show();
				}
			});
		
		}
	}

}
