/*
 * A custom LinearLayout for one registration type. It inflates a form with three tappable photo
 * slots plus emergency contact name and phone fields, then saves the entries to MyPreference and
 * opens RegisterLoginPasswordActivity. Tapping a photo slot stores that view's id in the static
 * Constants.curImageId, builds a TakePhotoUtils bound to that ImageView through ivMap, and shows
 * it. The returned url is saved under a preference key chosen by the view id. Next only moves on
 * once both identity card keys hold non-empty values.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.TakePhotoUtils;

import java.util.HashMap;

/**
 * 注册界面——机构类型界面
 */
public class RegisterInstitutionActivity extends LinearLayout implements View.OnClickListener {
	private int mType;
	Button mBtnnext;
	ImageView image;
	ImageView imageperson;
	ImageView iv;
	MyPreference myPreference;
	private Context context;
	private EditText mEdname;
	private EditText mEdphone;
	private TakePhotoUtils mTakePhotoUtils;
	/**
	 * Maps each photo ImageView's id to its view, so initTakePhotoUtils can recover the view from
	 * the id held in Constants.curImageId.
	 */
	private HashMap<Integer, ImageView> ivMap;
	@SuppressLint("NewApi")
	public RegisterInstitutionActivity(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	public RegisterInstitutionActivity(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public RegisterInstitutionActivity(Context context, int type) {
		super(context);
		this.context = context;
		mType = type;
		initViews();
	}
	private void initViews() {

		myPreference = MyPreference.getIntance(); 
		View view = LayoutInflater.from(context).inflate(R.layout.register_type_item, this);
		mBtnnext = (Button) view.findViewById(R.id.btnnext);
		image = (ImageView) view.findViewById(R.id.image);
		iv = (ImageView) view.findViewById(R.id.imageView1);
		imageperson = (ImageView) view.findViewById(R.id.imageperson);
		mEdname = (EditText) view.findViewById(R.id.edname);
		mEdphone = (EditText) view.findViewById(R.id.edphone);
		imageperson.setOnClickListener(this);
		image.setOnClickListener(this);
		iv.setOnClickListener(this);
		mBtnnext.setOnClickListener(this);
		// measure(0, 0) uses UNSPECIFIED specs, so getMeasuredWidth gives image's natural width
		// before layout, and imageperson is then set to that same width.
		image.measure(0, 0);
		LayoutParams lp = (LayoutParams) imageperson.getLayoutParams();
		lp.width = image.getMeasuredWidth();
		imageperson.setLayoutParams(lp);
		ivMap = new HashMap<Integer, ImageView>();
		ivMap.put(imageperson.getId(), imageperson);
		ivMap.put(image.getId(), image);
		ivMap.put(iv.getId(), iv);
	}
 
	@Override
	public void onClick(View v) { 
		switch (v.getId()) {
			case R.id.imageperson:
			case R.id.image:
			case R.id.imageView1:
				// The id goes into a static field before the helper is built, because
				// initTakePhotoUtils looks up the target view by it. Each tap makes a new
				// TakePhotoUtils, replacing the one that getCurrentTakePhotoUtils returns.
				Constants.curImageId = v.getId();
				initTakePhotoUtils();
				mTakePhotoUtils.show();
				break;
			case R.id.btnnext:
				if (mEdname.getText().toString().trim().equals("")) {
					Toast.makeText(getContext(), "请输入紧急联系人", Toast.LENGTH_SHORT).show();
				} else if (mEdphone.getText().toString().trim().equals("")) {
					Toast.makeText(getContext(), "请输入联系电话", Toast.LENGTH_SHORT).show();
				} else {
					// The organization type and contact values are saved before the photo checks,
					// so they stay stored even when a missing photo keeps the user on this form.
					myPreference.saveInt("organization", 1);
					myPreference.saveString("mEmergencyContact", mEdname.getText().toString().trim());
					myPreference.saveString("mEmergencyContactPhone", mEdphone.getText().toString().trim());
					// The stored photo url must be non-empty for both identity card keys; the
					// first missing one shows the toast and stops the transition.
					if (myPreference.readString("registerIdentityCardIN").equals("")) {
						Toast.makeText(getContext(), "请选择照片", Toast.LENGTH_SHORT).show();
					} else if(myPreference.readString("registerIdentityCardOFF").equals("")){
						Toast.makeText(getContext(), "请选择照片", Toast.LENGTH_SHORT).show();
					}else{
					Intent i = new Intent(context, RegisterLoginPasswordActivity.class);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
					}
				}
			default:
				break;
		}

	}
	public TakePhotoUtils getCurrentTakePhotoUtils() {
		return mTakePhotoUtils;
	}
	public void initTakePhotoUtils() {
		mTakePhotoUtils = new TakePhotoUtils(context, ivMap.get(Constants.curImageId));

		// The id is captured in a final local when the helper is created, so the callback files
		// the url under the view that was tapped even if curImageId changes before the photo
		// returns.
		final int getCurrentImageViewId = mTakePhotoUtils.getCurrentImageView().getId();
		mTakePhotoUtils.setOnGetDataListener(new TakePhotoUtils.OnGetDataListener() {
			@Override
			public void onGetData(String url) {
				// imageView1 fills registerIdentityCardIN, image fills registerIdentityCardOFF and
				// imageperson fills menberInfo; any other id saves nothing.
				if(getCurrentImageViewId==R.id.imageView1){
					myPreference.saveString("registerIdentityCardIN", url);
				}else if(getCurrentImageViewId==R.id.image){
					myPreference.saveString("registerIdentityCardOFF", url);
				}else if(getCurrentImageViewId==R.id.imageperson){
					myPreference.saveString("menberInfo", url);
				}
			}
		});
	}
}
