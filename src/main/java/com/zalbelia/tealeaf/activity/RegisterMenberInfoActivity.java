/*
 * A registration step that collects the member's name, email, ID document type and number, region,
 * street address and an inviter. Tapping the region row opens AddressManagerActivity, and onResume
 * shows whatever the address key holds, so a value written there appears on return. checkNull
 * validates the fields in order. Only when every check passes does saveInPreference copy the
 * values into the keys RegisterCapitalPasswordActivity later reads, and then RegisterTypeActivity
 * opens.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.PopEditText;

import java.util.ArrayList;

public class RegisterMenberInfoActivity extends BaseTextActivity implements View.OnClickListener {

	DeleteEditText mEditname;
	private DeleteEditText mEdperson;
	private DeleteEditText mEdaddress;
	private DeleteEditText mEditemail;
	private DeleteEditText mEditnum;
	private Button mBtnnext;
	private MyPreference myPreference;
	private TextView mTxtAddress;
	private LinearLayout mLiAddress;
	private PopEditText POtIDcard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menber_info);
		myPreference = MyPreference.getIntance();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setMiddleText(getResources().getString(R.string.registerin));
		setRightGone();
		mBtnnext = (Button) view.findViewById(R.id.btnnext);
		POtIDcard = (PopEditText) view.findViewById(R.id.pet_IDcard);
		mEditnum = (DeleteEditText) view.findViewById(R.id.editnum);
		mEditname = (DeleteEditText) view.findViewById(R.id.editname);
		mEditemail = (DeleteEditText) view.findViewById(R.id.editemail);
		mEdaddress = (DeleteEditText) view.findViewById(R.id.edaddress);
		mEdperson = (DeleteEditText) view.findViewById(R.id.edperson);
		mLiAddress = (LinearLayout) view.findViewById(R.id.liaddress);
		mTxtAddress = (TextView) view.findViewById(R.id.txtaddress);
		initlistener();
		ArrayList<String> list = new ArrayList<String>();
		list.add("身份证");
		list.add("居住证");
		list.add("暂住证");
		// The popup offers three ID document types, and the position from getNumPosition is stored
		// under POtIDcard and later sent as d_type.
		POtIDcard.setPopMenu(list);
	}

	protected void initlistener() {
		mBtnnext.setOnClickListener(this);
		mLiAddress.setOnClickListener(this);
	}

	@Override
	public void onLoad() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnnext:
			checkNull();
			break;
		case R.id.liaddress:
			startActivity(new Intent(this, AddressManagerActivity.class));
			break;

		default:
			break;
		}
	}

	private void saveInPreference() {
		myPreference.saveString("input_name", mEditname.getText().toString().trim());
		myPreference.saveString("input_email", mEditemail.getText().toString().trim());
		myPreference.saveInt("POtIDcard", POtIDcard.getNumPosition());
		myPreference.saveString("input_num", mEditnum.getText().toString().trim());
		// address holds the region text shown in mTxtAddress and show_address holds the typed
		// street address; RegisterCapitalPasswordActivity sends show_address, not address.
		myPreference.saveString("address", mTxtAddress.getText().toString().trim());
		myPreference.saveString("show_address", mEdaddress.getText().toString().trim());
		// The inviter is saved even when empty, because checkNull never tests it.
		myPreference.saveString("imput_person", mEdperson.getText().toString().trim());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs on first display, so a region stored earlier is shown straight away.
		mTxtAddress.setText(myPreference.readString("address"));

	}


	public void checkNull() {
		if (mEditname.getText().toString().trim().equals("")) {
			showToast(getResources().getString(R.string.input_name));
		} else if (mEditemail.getText().toString().trim().equals("")) {
			showToast(getResources().getString(R.string.input_email));
		} else if (!Utils.isEmail(mEditemail.getText().toString().trim())) {
			showToast(getResources().getString(R.string.input_reemail));
		} else if (POtIDcard.getText().toString().equals("")) {
			showToast(getResources().getString(R.string.typechoose));
		} else if (mEditnum.getText().toString().trim().equals("")) {
			showToast(getResources().getString(R.string.input_num));
		} else if (mTxtAddress.getText().toString().trim().equals("")) {
			showToast(getResources().getString(R.string.provience));
		} else if (mEdaddress.getText().toString().trim().equals("")) {
			showToast(getResources().getString(R.string.show_address));
		} else {
			// Values are stored only after every check passes, so a failed attempt leaves
			// previously saved preferences unchanged.
			saveInPreference();
			Intent i = new Intent(this, RegisterTypeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		}
	}

}
