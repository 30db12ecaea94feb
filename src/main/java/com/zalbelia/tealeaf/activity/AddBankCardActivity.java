/*
 * Collects bank card details, two card photos and a branch address, then submits them to add a
 * bank account. The holder name is prefilled from the stored user info and locked. The branch
 * address comes from the "address" preference written by AddressManagerActivity and is reread in
 * onResume. Each photo button records its view id in Constants.curImageId and builds a
 * TakePhotoUtils for that image view, which saves the returned URL under "bankcardon" or
 * "bankcardoff". addBankCard later joins those two URLs into one comma-separated field, after
 * checkNull has passed; dismissing the success toast finishes the screen and posts a RefreshEvent.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.constants.Constants;
import com.zalbelia.tealeaf.event.RefreshEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.AddBankCardRequest;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.TakePhotoUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.PopEditText;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.HashMap;

public class AddBankCardActivity extends BaseTextActivity implements View.OnClickListener {
    private Button mBtnnext;
    /**
     * Preference store assigned in onCreate. It is used by onResume, the photo callback,
     * addBankCard and onDestroy.
     */
    private MyPreference myPreference;
    private DeleteEditText mEdcard, mEdname;
    private EditText mEduser, mEdBankaddress;
    /**
     * Checked before creating the success dialog, so a second success callback does not build or
     * show another one.
     */
    private ToastDialog toastDialog;
    private ImageView mImageon, mImageoff;
    private PopEditText mTxtchoose;
    private LinearLayout mLiprovince;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Maps each photo ImageView's id to its view. The id saved in Constants.curImageId can then be
     * turned back into a view whenever the helper is rebuilt.
     */
    private HashMap<Integer, ImageView> ivMap;
    /**
     * Id of the image view the current helper writes to. It decides which preference key receives
     * the returned URL.
     */
    private int mImageViewId;
    private DeleteEditText mdcard;
    private ImageView mImagecard;
    private ImageView mImageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_card);
        myPreference = MyPreference.getIntance();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("添加银行卡");

        setRightGone();
        mTxtchoose = (PopEditText) view.findViewById(R.id.txtchoose);
        mBtnnext = (Button) view.findViewById(R.id.btnnext);
        mEdcard = (DeleteEditText) view.findViewById(R.id.edcard);
        mEdname = (DeleteEditText) view.findViewById(R.id.edname);
        mEduser = (EditText) view.findViewById(R.id.eduser);
        // The holder name cannot be typed. It is filled only from the user info below, so a null
        // user or name leaves it empty and checkNull then blocks submission.
        mEduser.setEnabled(false);
        mImageon = (ImageView) view.findViewById(R.id.imageon);
        mImageoff = (ImageView) view.findViewById(R.id.imageoff);
        mLiprovince = (LinearLayout) view.findViewById(R.id.liprovince);
        mEdBankaddress = (EditText) view.findViewById(R.id.edBankaddress);
        mEdBankaddress.setText("");
        if (UserInfoManager.getUserInfo(mContext) != null) {
            if (UserInfoManager.getUserInfo(mContext).getName() != null) {
                mEduser.setText(UserInfoManager.getUserInfo(mContext).getName());
            }
        }
        mBtnnext.setOnClickListener(this);
        mImageon.setOnClickListener(this);
        mEdBankaddress.setOnClickListener(this);
        mImageoff.setOnClickListener(this);
        mLiprovince.setOnClickListener(this);
        // The bank picker offers the entries of the bank_list array. checkNull treats text equal
        // to the please_choose_bank_type string as no bank chosen.
        mTxtchoose.setPopMenu(Arrays.asList(mContext.getResources().getStringArray(R.array.bank_list)));
        ivMap = new HashMap<>();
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
                checkNull();
                break;
            case R.id.imageon:
            case R.id.imageoff:
                // Stored in a shared static field, not just used locally. initTakePhotoUtils reads
                // it, and so does onActivityResult when it has to rebuild the helper.
                Constants.curImageId = v.getId();
                initTakePhotoUtils();
                mTakePhotoUtils.show();
                break;
            case R.id.liprovince:
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;
        }
    }

    private void initTakePhotoUtils() {
        // Builds a fresh helper for the image view whose id is in Constants.curImageId. Attaching
        // the listener here means every rebuilt helper saves its URL under the key that matches
        // its view.
        mTakePhotoUtils = new TakePhotoUtils(mContext, ivMap.get(Constants.curImageId));
        mImageViewId = mTakePhotoUtils.getCurrentImageView().getId();
        mTakePhotoUtils.setOnGetDataListener(new TakePhotoUtils.OnGetDataListener() {
            @Override
            public void onGetData(String url) {
                // imageon saves to "bankcardon" and imageoff to "bankcardoff". A URL for any other
                // view id is not saved.
                if (mImageViewId == R.id.imageon) {
                    myPreference.saveString("bankcardon", url);

                } else if (mImageViewId == R.id.imageoff) {
                    myPreference.saveString("bankcardoff", url);
                }
            }
        });
    }

    /**
     * Checks run in order and only the first failure is reported, so with no bank chosen the other
     * fields are never checked. Submission happens only when every check passes.
     */
    private void checkNull() {
        if (mTxtchoose.getText().equals(getString(R.string.please_choose_bank_type))) {
            showToast(R.string.please_choose_bank_type);
        } else if (mEduser.getText().toString().trim().equals("")) {
            showToast("请输入持卡人");
        } else if (mEdcard.getText().toString().trim().equals("")) {
            showToast("请输入银行卡卡号");
        } else if (mEdcard.getText().toString().trim().length() < 16) {
            showToast("请输入正确的银行卡卡号");
        } else if (mEdBankaddress.getText().toString().trim().equals("")) {
            showToast("请选择支行地址");
        } else if (mEdname.getText().toString().trim().equals("")) {
            showToast("请输入支行名称");
        } else {
            addBankCard();
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        mEdBankaddress.setText(myPreference.readString("address"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no helper exists at this point, one is rebuilt from Constants.curImageId before the
        // result is passed on. dealResult receives every result, whatever its request code.
        if (mTakePhotoUtils == null) {
            initTakePhotoUtils();
        }
        mTakePhotoUtils.dealResult(requestCode, resultCode, data);

    }

    private void addBankCard() {
        final AddBankCardRequest req = new AddBankCardRequest();
        req.setType(3);
        req.setAccountName(mEduser.getText().toString().trim());
        req.setName(mEdname.getText().toString().trim());
        // The user number here comes from the "userNo" preference, not from UserInfoManager.
        req.setUserNo(MyPreference.getIntance().readString("userNo"));// 用户id
        req.setProvinceId(MyPreference.getIntance().readString("provinceId"));// 省id
        req.setCityId(MyPreference.getIntance().readString("cityId"));// 市id
        req.setAddress("开户详情地址界面上没有");// 详细地址
        req.setAccount(mEdcard.getText().toString());// 银行卡号
        req.setBankName(mTxtchoose.getText().toString().trim());// 银行名称
        // Joins front and back photo URLs with a comma: "a.jpg" and "b.jpg" give "a.jpg,b.jpg". A
        // missing preference value appears as the text null.
        String bankphone = new StringBuilder(String.valueOf(myPreference.readString("bankcardon"))).append(",").append(myPreference.readString("bankcardoff")).toString();
        req.setBankPhoto(bankphone);//银行卡照片
        req.setBankDefault("false");// 是否为默认银行账号
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/addBankAcc", req, mContext,
                new HttpManager.OnGetDataListener() {

                    @Override
                    public void onGetData(String result) {

                        if(toastDialog == null) {
                            toastDialog = new ToastDialog(mActivity, "添加成功", new ToastDialog.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    mActivity.finish();
                                    EventBus.getDefault().post(new RefreshEvent());
                                }
                            });
                            toastDialog.show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared "address" key so later readers, including AddAddressActivity's
        // onResume, do not show this screen's branch selection.
        myPreference.saveString("address", "");
        mEdBankaddress.setText("");
    }

}
