/*
 * Edits, deletes or marks as default one saved contact address. The address arrives in the
 * launching intent under the "id" extra as an AddressResponse.AddressInfo, and initView copies it
 * into four form fields. The save button, the title's right icon and the default button each build
 * a request from the record's id and the current form text, then send it through
 * HttpManager.sendObjectDialog. Every success shows a ToastDialog; dismissing it finishes the
 * screen and posts a RefreshEvent on EventBus. Province, city and district ids are not on the
 * form: they are read from MyPreference at send time, and onResume reads the shown region text
 * from the same store.
 */
package com.zalbelia.tealeaf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.activity.dialog.ToastDialog;
import com.zalbelia.tealeaf.base.ActivityManager;
import com.zalbelia.tealeaf.base.BaseTextActivity;
import com.zalbelia.tealeaf.event.RefreshEvent;
import com.zalbelia.tealeaf.interfaces.OnTitleClickListener;
import com.zalbelia.tealeaf.manager.HttpManager;
import com.zalbelia.tealeaf.network.request.DeleteAddressResquest;
import com.zalbelia.tealeaf.network.request.EditAddressRequest;
import com.zalbelia.tealeaf.network.response.AddressResponse;
import com.zalbelia.tealeaf.utils.MyPreference;
import com.zalbelia.tealeaf.utils.ToastUtils;
import com.zalbelia.tealeaf.widget.DeleteEditText;

import de.greenrobot.event.EventBus;

public class EditAddressActivity extends BaseTextActivity implements View.OnClickListener {
    /**
     * All four inputs are read and trimmed at send time, so text made only of whitespace counts as
     * empty in editAddress.
     */
    private DeleteEditText eduserphone, edusername, eduseraddress, eduserpostcode;
    /**
     * The record being edited; its id keys every request. It must be in the intent before initView
     * reads it, because its getters are called without a check.
     */
    private AddressResponse.AddressInfo addressInfo;
    private TextView tvAddress;
    private LinearLayout llAddatrss;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editaddress);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setMiddleText("编辑地址");
        TextView editaddressOk = (TextView) view.findViewById(R.id.btn_editaddressOk);
        editaddressOk.setOnClickListener(this);
        setRightBackground(R.drawable.btn_deleteadd);
        llAddatrss = (LinearLayout) view.findViewById(R.id.llAddatrss);
        llAddatrss.setOnClickListener(this);
        // The right title icon (the delete drawable set above) calls deleteAddress directly. The
        // left icon closes this screen through the app's ActivityManager rather than a plain
        // finish.
        setOnTitleClickListener(new OnTitleClickListener() {
            @Override
            public void onRightViewClick() {
                deleteAddress();

            }

            @Override
            public void onLeftViewClick() {
                ActivityManager.getAppManager().finishActivity((Activity) mContext);
            }
        });
        TextView tvDefault = (TextView) view.findViewById(R.id.btn_defaultaddressOk);
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDefault();
            }
        });
        eduserphone = (DeleteEditText) view.findViewById(R.id.eduserphone);
        edusername = (DeleteEditText) view.findViewById(R.id.edusername);
        eduseraddress = (DeleteEditText) view.findViewById(R.id.eduseraddress);
        eduserpostcode = (DeleteEditText) view.findViewById(R.id.eduserpostcode);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        addressInfo = (AddressResponse.AddressInfo) getIntent().getSerializableExtra("id");
        eduserphone.setText(addressInfo.getMobile());
        edusername.setText(addressInfo.getName());
        eduseraddress.setText(addressInfo.getAddress());
        eduserpostcode.setText(addressInfo.getPostcode());

    }

    /**
     * Sends only the record id. On success this path finishes the screen first and then posts the
     * RefreshEvent, the reverse of the order in the two edit paths.
     */
    private void deleteAddress() {
        DeleteAddressResquest req = new DeleteAddressResquest();
        req.setId(addressInfo.getId());
        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/delContactPerson", req, mActivity, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                new ToastDialog(mActivity, "删除成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mActivity.finish();
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                }).show();
            }
        });
    }

    /**
     * Checks the fields in a fixed order (phone, name, address, postcode) and stops at the first
     * empty one with a short toast. Nothing is sent until all four are non-empty after trimming.
     * For example, a filled phone with a name of "  " shows the contact-empty message and never
     * reaches the request.
     */
    private void editAddress() {
        if (TextUtils.isEmpty(eduserphone.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "联系电话不能为空");
        } else if (TextUtils.isEmpty(edusername.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "联系人不能为空");
        } else if (TextUtils.isEmpty(eduseraddress.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "详细地址不能为空");
        } else if (TextUtils.isEmpty(eduserpostcode.getText().toString().trim())) {
            ToastUtils.showShort(mContext, "邮箱不能为空");
        } else {
            EditAddressRequest req = new EditAddressRequest();
            req.setId(addressInfo.getId());
            // The user number and the region ids come from stored preferences, not from this form,
            // so they carry whatever was last saved under those keys.
            req.setUserNo(MyPreference.getIntance().readString("userNo"));
            req.setMobile(eduserphone.getText().toString().trim());
            req.setName(edusername.getText().toString().trim());
            req.setProvinceId(MyPreference.getIntance().readString("provinceId"));
            req.setCityId(MyPreference.getIntance().readString("cityId"));
            req.setDistrictId(MyPreference.getIntance().readString("districtId"));
            req.setAddress(eduseraddress.getText().toString().trim());
            req.setPostcode(eduserpostcode.getText().toString().trim());
            // A plain save always sends the default flag as "false"; only setDefault sends "true".
            req.setDefaultAddress("false");
            HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editContactPerson", req, mContext, new HttpManager.OnGetDataListener() {
                @Override
                public void onGetData(String result) {
                    new ToastDialog(mActivity, "修改成功", new ToastDialog.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            EventBus.getDefault().post(new RefreshEvent());
                            mActivity.finish();
                        }
                    }).show();

                }
            });
        }
    }

    /**
     * Builds the same request as editAddress but without its empty-field checks, so blank inputs
     * go out as empty strings. It also sets the default flag to "true".
     */
    private void setDefault() {
        EditAddressRequest req = new EditAddressRequest();
        req.setId(addressInfo.getId());
        req.setUserNo(MyPreference.getIntance().readString("userNo"));
        req.setMobile(eduserphone.getText().toString().trim());
        req.setName(edusername.getText().toString().trim());
        req.setProvinceId(MyPreference.getIntance().readString("provinceId"));
        req.setCityId(MyPreference.getIntance().readString("cityId"));
        req.setDistrictId(MyPreference.getIntance().readString("districtId"));
        req.setAddress(eduseraddress.getText().toString().trim());
        req.setPostcode(eduserpostcode.getText().toString().trim());
        req.setDefaultAddress("true");

        HttpManager.getInstance().sendObjectDialog("http://203.0.113.10:8080/tea_interface/app/editContactPerson", req, mContext, new HttpManager.OnGetDataListener() {
            @Override
            public void onGetData(String result) {
                new ToastDialog(mActivity, "设置成功", new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new RefreshEvent());
                        mActivity.finish();
                    }
                }).show();

            }
        });
    }


    @Override
    public void onLoad() {

    }

    /**
     * Handles only the save button and the region row. The default button and the title icons have
     * their own listeners, set in initView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_editaddressOk:
                editAddress();
                break;
            case R.id.llAddatrss:
                Intent intent = new Intent();
                intent.setClass(this, AddressManagerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on first display and again on return from the AddressManagerActivity opened by the
     * region row. Each time, the region text is re-read from the "address" preference, so a value
     * stored there meanwhile shows up. tvAddress is assigned in initView, which must already have
     * run.
     */
    @Override
    protected void onResume() {
        tvAddress.setText(MyPreference.getIntance().readString("address"));
        super.onResume();
    }
}
