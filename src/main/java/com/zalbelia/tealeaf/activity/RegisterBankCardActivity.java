/*
 * Collects bank card details during registration and stores them in MyPreference rather than in
 * Intent extras. initView clears the stored address and both card photo entries, so values from
 * earlier visits cannot satisfy the checks. The address field opens AddressManagerActivity, and
 * onResume reloads the field from the "address" entry. Each photo view starts a TakePhotoUtils
 * picker bound to that view, which saves its upload result under bankcardon or bankcardoff. The
 * next button checks the text fields, stores them, and opens the capital password screen only when
 * both photo entries are non-empty.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.TakePhotoUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.PopEditText;

import java.util.Arrays;
import java.util.HashMap;

public class RegisterBankCardActivity extends BaseTextActivity implements View.OnClickListener {

    private MyPreference myPreference;
    private Button mBtnnext;
    private ImageView mImageon, mImageoff, mImageName, mImagecard;
    private DeleteEditText mEdcard;
    EditText mEdBankaddress;
    private DeleteEditText mEdname;
    EditText mEduser;
    private PopEditText mTxtchoose;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Id of the image view the current TakePhotoUtils was built for; it decides which preference
     * key receives the upload result.
     */
    int mImageViewId;
    /**
     * Maps each photo view id to its ImageView, so initTakePhotoUtils can find the view from
     * Constants.curImageId.
     */
    private HashMap<Integer, ImageView> ivMap;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myPreference = MyPreference.getIntance();
        setContentView(R.layout.bank_card);
    }

    protected void initView(View view) {
        super.initView(view);
        setMiddleText("添加银行卡");
        setRightGone();
        mTxtchoose = (PopEditText) view.findViewById(R.id.txtchoose);
        mBtnnext = (Button) view.findViewById(R.id.btnnext);
        mEdcard = (DeleteEditText) view.findViewById(R.id.edcard);
        mEdname = (DeleteEditText) view.findViewById(R.id.edname);
        mEduser = (EditText)view.findViewById(R.id.eduser);
        // The cardholder name is read-only and is filled below from the stored "input_name" entry.
        mEduser.setEnabled(false);
        mEdBankaddress = (EditText) view.findViewById(R.id.edBankaddress);
        mEdBankaddress.setText("");
        // These entries are reset on every initView, so an address or photo from an earlier visit
        // does not count until it is chosen again.
        myPreference.saveString("address", "");
        myPreference.saveString("bankcardon", "");
        myPreference.saveString("bankcardoff", "");
        mEdBankaddress.setOnTouchListener(new View.OnTouchListener() {
 
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger-up event opens the address screen and is consumed; down and move
				// events return false and pass on to the field.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					startActivity(new Intent(RegisterBankCardActivity.this,AddressManagerActivity.class));
					return true;
				}
				return false;
			}
		});
        mImageon = (ImageView) view.findViewById(R.id.imageon);
        mImageoff = (ImageView) view.findViewById(R.id.imageoff);
        mBtnnext.setOnClickListener(this);
        mImageon.setOnClickListener(this);
        mEdBankaddress.setOnClickListener(this);
        mImageoff.setOnClickListener(this);
        mTxtchoose.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));
        mEduser.setText(myPreference.readString("input_name")+"");
        ivMap = new HashMap<Integer, ImageView>();
        ivMap.put(mImageon.getId(), mImageon);
		ivMap.put(mImageoff.getId(), mImageoff);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnnext:
                // The bank type counts as unset while the picker still shows its prompt text, so
                // the check compares against that text.
                if (mTxtchoose.getText().toString().equals("请选择银行类型")) {
    				this.showToast( "请选择银行类型");
    				 
    			}else if(mEdcard.getText().toString().trim().equals("")){
    				showToast(getResources().getString(R.string.input_card));
    			}else if(mEdBankaddress.getText().toString().trim().equals("")){
    				this.showToast("请填写开户行地址");
    			}else if(mEdname.getText().toString().trim().equals("")){
    				this.showToast("请输入支行名称");
    			}else{
    				// The text fields are saved before the photo check, so they are kept even when
    				// a photo is still missing.
    				myPreference.saveString("mSaveCardholder", mEduser.getText().toString().trim());
    				myPreference.saveString("bankName", mTxtchoose.getText().toString()); 
    				myPreference.saveString("bankAccount", mEdcard.getText().toString());
    				myPreference.saveString("BankAddress", mEdBankaddress.getText().toString().trim());
    				myPreference.saveString("registeredBranchName", mEdname.getText().toString().trim());
    				if(myPreference.readString("bankcardon").equals("")){
    					this.showToast("请选择照片");
    				}else{
    					if(myPreference.readString("bankcardoff").equals("")){
    						this.showToast("请选择照片");
    					}else{
    						Intent i = new Intent(this, RegisterCapitalPasswordActivity.class);
    						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    						startActivity(i);	
    					}
    					
    				}
    			}
                break;
            case R.id.imageon:
            case R.id.imageoff:
                // The chosen view id goes into the static Constants.curImageId, so
                // onActivityResult can rebuild the helper for the same view.
                Constants.curImageId = v.getId();
                initTakePhotoUtils();
                mTakePhotoUtils.show();
                    break;
          case R.id.edBankaddress: 
            startActivity(new Intent(this , AddressManagerActivity.class));
            
                break;
        }
    }
    @Override
	protected void onResume() {
		super.onResume();
		// On return, the field shows whatever the address entry holds; this is empty after
		// initView until something stores an address.
		mEdBankaddress.setText(myPreference.readString("address"));
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the helper is null at result time, it is rebuilt from Constants.curImageId, so the
		// result still reaches the view that started the pick.
		if (mTakePhotoUtils == null) {
			initTakePhotoUtils();
		}
		mTakePhotoUtils.dealResult(requestCode, resultCode, data);
	}

	private void initTakePhotoUtils() {
		// Each call makes a new helper for the matching view in ivMap, replacing the previous
		// helper and its listener.
		mTakePhotoUtils = new TakePhotoUtils(mContext, ivMap.get(Constants.curImageId));
		mImageViewId = mTakePhotoUtils.getCurrentImageView().getId();
		mTakePhotoUtils.setOnGetDataListener(new TakePhotoUtils.OnGetDataListener() {

			@Override
			public void onGetData(String result) {
				// 按当前图片控件保存上传后的照片地址
				if (mImageViewId == R.id.imageon) {
					myPreference.saveString("bankcardon",result);
				} else if (mImageViewId == R.id.imageoff) {
					myPreference.saveString("bankcardoff",result);

				}
			}
		});
	}

}
