/*
 * Collects a new contact address and posts it to the server. Province, city and district are not
 * chosen on this screen: they come from preferences that AddressManagerActivity writes when the
 * user picks a district. onResume rereads the saved address text, so the label updates after the
 * user returns from that picker. The confirm button builds an AddAddressRequest from those
 * preference ids plus the four text fields and sends it. On success a toast dialog appears, and
 * dismissing it finishes this screen and posts a RefreshEvent for subscribers to reload.
 */
package com.zalbelia.tealeaf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.event.RefreshEvent;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.manager.UserInfoManager;
import com.zalbelia.tealeaf.network.request.AddAddressRequest;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.widget.DeleteEditText;

import de.greenrobot.event.EventBus;

public class AddAddressActivity extends BaseTextActivity implements View.OnClickListener {
    /**
     * The four input fields are copied as typed into the request. No check is made here, so empty
     * text is sent as an empty string.
     */
    private DeleteEditText edusername;
    private DeleteEditText eduserphone;
    private DeleteEditText eduserpostcode;
    private DeleteEditText eduseraddress;
    private TextView tvAddress;
    private LinearLayout llAddatrss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addaddress);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("新增地址");
        setRightGone();
        edusername = (DeleteEditText)view.findViewById(R.id.edusername);
        eduserphone = (DeleteEditText)view.findViewById(R.id.eduserphone);
        eduseraddress = (DeleteEditText)view.findViewById(R.id.eduseraddress);
        eduserpostcode= (DeleteEditText)view.findViewById(R.id.eduserpostcode);
        tvAddress = (TextView)view.findViewById(R.id.tvAddress);
        // Tapping this row opens the region picker, whose result feeds tvAddress and the region
        // ids in the request.
        llAddatrss= (LinearLayout)view.findViewById(R.id.llAddatrss);
        Button OKadddress = (Button)view.findViewById(R.id.btn_adddressOk);
        OKadddress.setOnClickListener(this);
        llAddatrss.setOnClickListener(this);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_adddressOk:
               addAddress();

                break;
            case R.id.llAddatrss:
                // The picker returns its choice only through shared preferences, not through an
                // activity result. That is why onResume rereads the "address" key.
                Intent intent= new Intent();
                intent.setClass(this,AddressManagerActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first. A region chosen in AddressManagerActivity
        // therefore appears as soon as that screen finishes.
        tvAddress.setText(MyPreference.getIntance().readString("address"));
        super.onResume();
    }

    private void addAddress() {
        final AddAddressRequest req = new AddAddressRequest();
        req.setUserNo(UserInfoManager.getUserId());
        // The region ids are whatever the picker last saved under these keys. They may come from
        // an earlier selection if the user did not pick a region this time.
        req.setProvinceId(MyPreference.getIntance().readString("provinceId"));// 省id
        req.setCityId(MyPreference.getIntance().readString("cityId"));// 市id
        req.setDistrictId(MyPreference.getIntance().readString("districtId"));//区id
        req.setName(edusername.getText().toString());//名字
        req.setMobile(eduserphone.getText().toString());// 电话
        req.setAddress(eduseraddress.getText().toString()); //地址
        req.setPostcode(eduserpostcode.getText().toString());// 邮编
        // New addresses are always sent as non-default, as the text "false".
        req.setDefaultAddress("false");// 是否为默认地址
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/addContactPerson", req, mContext,
                new HttpManager.OnGetDataListener() {
                    @Override
                    public void onGetData(String result) {
                        // The screen closes and RefreshEvent is posted only when the user
                        // dismisses this success dialog, not when the response arrives.
                        new ToastDialog(mActivity, "添加成功", new ToastDialog.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                mActivity.finish();
                                EventBus.getDefault().post(new RefreshEvent());
                            }
                        }).show();
                    }
                });
    }
}
