/*
 * A custom LinearLayout for the institution registration type. It inflates a form of eight text
 * fields, and on Next it requires every field to be non-empty before it records organization type
 * 2 in MyPreference and opens RegisterLoginPasswordActivity. The field values are only checked and
 * never stored, so only the type number reaches later screens through the preferences.
 */
package com.zalbelia.tealeaf.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.utils.MyPreference;

/**
 * 注册界面——机构类型界面
 */
public class RegisterInstitutionComActivity extends LinearLayout implements View.OnClickListener {
	private int mType;
	Button mBtnnext;
	MyPreference myPreference;
	private Context context;
	private EditText mEditenterprise;
	private EditText mEditOrganization;
	private EditText mEditphone;
	private EditText mEditregistered;
	private EditText mEditcontact;
	private EditText mEdinput;
	private EditText mEditcontext;
	private EditText mEditlegal;
	@SuppressLint("NewApi")
	public RegisterInstitutionComActivity(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public RegisterInstitutionComActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RegisterInstitutionComActivity(Context context, int type) {
		super(context);
		this.context = context;
		mType = type;
		initViews();
	}


	private void initViews() {

		myPreference = MyPreference.getIntance();
		View view = LayoutInflater.from(context).inflate(R.layout.register_type_institution, this);

		// 初始化控件；
		mBtnnext = (Button) view.findViewById(R.id.btnnext);
		mEditenterprise = (EditText) view.findViewById(R.id.editenterprise);
		mEditphone = (EditText) view.findViewById(R.id.editphone);
		mEditOrganization = (EditText) view.findViewById(R.id.editorganization);
		mEditcontext = (EditText) view.findViewById(R.id.editcontext);
		mEdinput = (EditText) view.findViewById(R.id.edinput);
		mEditlegal = (EditText) view.findViewById(R.id.editlegal);
		mEditcontact = (EditText) view.findViewById(R.id.editcontact);
		mEditregistered = (EditText) view.findViewById(R.id.editregistered);
		mBtnnext.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnnext:
				// Fields are tested in a fixed order and the first empty one shows its toast. The
				// text is not trimmed, so a field holding only spaces passes.
				if(mEditcontext.getText().toString().equals("")){
					Toast.makeText(context, "请输入营业执照号", Toast.LENGTH_SHORT).show();
				}else if(mEdinput.getText().toString().equals("")){
					Toast.makeText(context, "请输入税务登记号", Toast.LENGTH_SHORT).show();
				}else if(mEditlegal.getText().toString().equals("")){
					Toast.makeText(context, "请输入法定代表", Toast.LENGTH_SHORT).show();
				}else if(mEditcontact.getText().toString().equals("")){
					Toast.makeText(context, "请输入业务联系人", Toast.LENGTH_SHORT).show();
				}else if(mEditregistered.getText().toString().equals("")){
					Toast.makeText(context, "请输入注册资金", Toast.LENGTH_SHORT).show();
				}else if(mEditOrganization.getText().toString().equals("")){
					Toast.makeText(context, "请输入组织机构代码", Toast.LENGTH_SHORT).show();
				}else if(mEditphone.getText().toString().equals("")){
					Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
				}else if(mEditenterprise.getText().toString().equals("")){
					Toast.makeText(context, "请输入企业性质", Toast.LENGTH_SHORT).show();
				}else{
					// RegisterCapitalPasswordActivity later sends the organization value as
					// u_type; RegisterInstitutionActivity writes 1 under this same key.
					myPreference.saveInt("organization", 2);
					Intent i = new Intent(context, RegisterLoginPasswordActivity.class);
					// NEW_TASK lets startActivity succeed even when the stored context is not an
					// Activity.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			default:
				break;
		}

	}
}
