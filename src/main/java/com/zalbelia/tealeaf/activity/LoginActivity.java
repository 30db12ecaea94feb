package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.event.UpdateUserEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

/**
 * 登录界面
 */
public class LoginActivity extends BaseTextActivity implements View.OnClickListener {
	private Button btnlogin;
	private TextView txtforgetpassword;
	private TextView txtregister;

	EditText mEditLogin;
	EditText mEditLoginPass;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
	}

	@Override protected void initView(View view) {
		super.initView(view);
		setMiddleText("登录");
		setRightGone();

		btnlogin = (Button) view.findViewById(R.id.btnlogin);
		txtforgetpassword = (TextView) view.findViewById(R.id.txtforgetpassword);
		txtregister = (TextView) view.findViewById(R.id.txtregister);
		mEditLogin = (EditText) view.findViewById(R.id.editlogin);
		mEditLoginPass = (EditText) view.findViewById(R.id.editloginpass);

		txtforgetpassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		txtregister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		txtforgetpassword.getPaint().setAntiAlias(true);
		txtregister.getPaint().setAntiAlias(true);
		txtregister.setOnClickListener(this);
		btnlogin.setOnClickListener(this);
		txtforgetpassword.setOnClickListener(this);
	}

	@Override public void onLoad() {

	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnlogin:
				login();
				break;
			case R.id.txtforgetpassword:
				startActivity(new Intent(this, ForgotPasswordActivity.class));
				break;
			case R.id.txtregister:
				startActivity(new Intent(this, RegisterActivity.class));
				break;
		}
	}

	private void login() {
		if (TextUtils.isEmpty(mEditLogin.getText().toString().trim())) {
			ToastUtils.showShort(mContext, "用户名不能为空");
		} else if (TextUtils.isEmpty(mEditLoginPass.getText().toString().trim())) {
			ToastUtils.showShort(mContext, "密码不能为空");
		} else {
			LoginRequest req = new LoginRequest();
			req.setAccount(mEditLogin.getText().toString().trim());
			req.setPassword(MD5Utils.getMD5String(MD5Utils.getMD5String(mEditLoginPass.getText().toString().trim())));
			req.setLoginDevice(StringUtils.getDeviceId(mContext));
			req.setUserAgent("手机型号: " + android.os.Build.MODEL + "," + "\n" + "SDK版本:" +
					android.os.Build.VERSION.SDK_INT + ",\n" + "系统版本:" + android.os.Build.VERSION.RELEASE);
			HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/login", req, mContext, new HttpManager.OnGetDataListener() {
				@Override public void onGetData(String result) {
					LoginResponse res = new Gson().fromJson(result, LoginResponse.class);
					LoginResponse.UserInfo userInfo = res.getData();
					userInfo.setUseable(new BigDecimal(userInfo.getBalance()).subtract(new BigDecimal(userInfo.getFrozenBalance())).add(new BigDecimal(userInfo.getGiverBalance())).toString());
					UserInfoManager.saveUserInfo(mContext, userInfo);
					mActivity.finish();
					EventBus.getDefault().post(new UpdateUserEvent());
				}
			});
		}
	}
}
