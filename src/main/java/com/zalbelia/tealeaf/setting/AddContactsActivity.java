/*
 * Collects a new contact address and posts it to the server. onClick sends each tap by view id:
 * the address row and text open AddressManagerActivity, and the confirm button checks the form and
 * then calls addContacts. onResume fills the address text from preferences each time the screen
 * returns. addContacts builds an AddContactsRequest from the form fields, the user id and the
 * region ids stored in preferences. It subscribes to the result, closes the screen after a success
 * dialog, and shows a snackbar on either kind of error.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.AddContactsRequest;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class AddContactsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_address)
    LinearLayout llAddatrss;
    @Bind(R.id.btn_adddressOk)
    Button OKadddress;
    @Bind(R.id.det_user_name)
    DeleteEditText edusername;
    @Bind(R.id.det_user_phone)
    DeleteEditText eduserphone;
    @Bind(R.id.det_user_address)
    DeleteEditText eduseraddress;
    @Bind(R.id.det_email_code)
    DeleteEditText eduserpostcode;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initToolBar() {
        ToolbarUtils.setThreeMessageToolBar(mActivity, "新增地址", mToolbar);
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_add_address;
    }

    /**
     * This is reached through the ButterKnife binder's debounced listeners, which each call this
     * method with the view that was tapped.
     */
    @Override
    @OnClick({R.id.ll_address, R.id.btn_adddressOk, R.id.tvAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_adddressOk:
                // 添加数据


                if (edusername.getText().toString().trim().equals("")) {
                    showSnackBar(edusername, "请输入联系人");
                    return;
                }
                if (eduserphone.getText().toString().trim().equals("")) {
                    showSnackBar(eduserphone, "请输入联系电话");
                    return;
                }
                if (eduseraddress.getText().toString().trim().equals("")) {
                    showSnackBar(eduseraddress, "请输入详细地址");
                    return;
                }
                if (eduserpostcode.getText().toString().trim().equals("")) {
                    showSnackBar(eduserpostcode, "请输入邮编");
                    return;
                }
                if (tvAddress.getText().toString().trim().equals("")) {
                    showSnackBar(tvAddress, "请输入选择收获地址");
                    return;
                }
                // The phone format is checked only after all five fields are non-empty. The
                // snackbar is anchored to tvAddress here, not to the phone field.
                if(!Utils.checkMobile(eduserphone.getText().toString().trim())){
                    showSnackBar(tvAddress, "请输入正确的手机号码");
                    return;
                }
                addContacts();
                break;
            // Both ids fall through to the same code. The picker is started without a request for
            // a result, so the chosen address comes back through preferences in onResume.
            case R.id.ll_address:
            case R.id.tvAddress:
                Intent intent = new Intent();
                intent.setClass(this, AddressManagerActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onResume() {
        // This runs on every resume, including the return from AddressManagerActivity, so the text
        // always shows what is currently stored under "address".
        tvAddress.setText(PreferencesUtils.getString("address"));

        super.onResume();
    }
    /**
     * The province, city and district ids are read from preferences when the form is sent, so they
     * match whatever the address picker last saved. They are not checked against the text shown in
     * tvAddress.
     */
    private void addContacts() {
        AddContactsRequest req = new AddContactsRequest();
        req.setUserId(DaoHelper.getInstance().getUserId());
        req.setProvinceId(PreferencesUtils.getString("provinceId"));
        req.setCityId(PreferencesUtils.getString("cityId"));
        req.setDistrictId(PreferencesUtils.getString("districtId"));
        req.setName( edusername.getText().toString());
        req.setMobile(eduserphone.getText().toString());
        req.setAddress(eduseraddress.getText().toString());
        req.setPostcode(eduserpostcode.getText().toString());
        // A new contact is always sent as not default, with the subdistrict as an empty string.
        req.setDefaultAddress("false");
        req.setSubdistrictId("");
        // The success action ignores the response body. Reaching call is treated as success.
        HttpUtils.getInstance().addContacts(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // The activity closes only after the toast dialog is dismissed, so the user sees
                // the confirmation before leaving.
                new ToastDialog(mActivity, "添加成功" , new ToastDialog.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mActivity.finish();
                    }
                }).show();
            }

        }, new AbsErrorAction() {
            // Both network exceptions and error results from the server end in the same generic
            // failure snackbar. The activity stays open so the user can try again.
            @Override
            protected void onException(ApiException ex) {
                showSnackBar(tvAddress, "失败");
            }

            @Override
            protected void onResultError(ApiException ex) {
                showSnackBar(tvAddress, "失败");
            }
        });
    }
}
