/*
 * Edits one saved delivery address and sends changes through EditAddressPresenter. initView reads
 * the address object from the intent, fills the form and creates the presenter, which must exist
 * before any click or menu action. The toolbar's delete item confirms in a dialog and then calls
 * deleteAddress. onClick either checks the form and calls editAddress, sends it unchecked to
 * setDefaultAddress, or opens the address list. The presenter reports back through the callback
 * methods: each success shows a toast dialog that closes the screen, and each failure shows a
 * snackbar.
 */
package com.zalbelia.tealeaf.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalbelia.tealeaf.R;
import com.zalbelia.tealeaf.base.BaseActivity;
import com.zalbelia.tealeaf.contract.EditAddressContract;
import com.zalbelia.tealeaf.network.response.AddressResponse;
import com.zalbelia.tealeaf.personal.activity.AddressManagerActivity;
import com.zalbelia.tealeaf.presenter.EditAddressPresenter;
import com.zalbelia.tealeaf.utils.ToolbarUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zalbelia.tealeaf.widget.DeleteEditText;
import com.zalbelia.tealeaf.widget.DisableEditText;
import com.zalbelia.tealeaf.widget.HelpCenterDialog;
import com.zalbelia.tealeaf.widget.ToastDialog;
import com.zero.zeroframe.utils.PreferencesUtils;

/**
 * 编辑地址activity
 */

public class EditAddressActivity extends BaseActivity implements EditAddressContract.IEditAddressView {

    @Bind(R.id.det_user_name)
    DeleteEditText mEtUserName;
    @Bind(R.id.det_user_phone)
    DeleteEditText mEtUserPhone;
    @Bind(R.id.tvAddress)
    DisableEditText mTvAddress;//选择的地址
    @Bind(R.id.det_user_address)
    DeleteEditText mEtUserAddress;
    @Bind(R.id.det_email_code)
    DeleteEditText mEtEmailCode;
    @Bind(R.id.tool_bar)
    Toolbar mToolbar;
    EditAddressPresenter presenter;
    /**
     * Null when the intent carried no address. Every presenter call then sends "" as the contact
     * id.
     */
    AddressResponse.AddressInfo addressInfo;

    @Override
    protected void initView() {
        // The extra under key "id" holds the whole AddressInfo object, not just an id. When the
        // extra is missing it yields null, and each field below is filled with "".
        addressInfo = (AddressResponse.AddressInfo) getIntent().getSerializableExtra("id");
        // Builds the region text from the province, city and district ids plus the street address.
        // onResume replaces this text with the stored "address" preference whenever the screen
        // resumes.
        mTvAddress.setText(addressInfo == null ? "" : addressInfo.getProvinceId() + addressInfo.getCityId() + addressInfo.getDistrictId() + addressInfo.getAddress());
        mEtUserPhone.setText(addressInfo == null ? "" : addressInfo.getMobile());
        mEtUserName.setText(addressInfo == null ? "" : addressInfo.getName());
        mEtUserAddress.setText(addressInfo == null ? "" : addressInfo.getAddress());
        mEtEmailCode.setText(addressInfo == null ? "" : addressInfo.getPostcode());
        presenter = new EditAddressPresenter(this);
    }

    @Override
    protected void initToolBar() {
        // The delete toolbar's menu listener does not delete at once. It shows a two-button
        // dialog, and only that dialog's confirm listener calls the presenter.
        ToolbarUtils.setDeleteToolBar(mActivity, "编辑地址", mToolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                new HelpCenterDialog(EditAddressActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The contact id is read from addressInfo when the dialog is confirmed. A
                        // screen opened without an address sends "".
                        presenter.deleteAddress(EditAddressActivity.this.addressInfo == null ? "" : EditAddressActivity.this.addressInfo.getContactId());
                    }
                }, "确认撤销收获地址", HelpCenterDialog.Style.TWO_BUTTON, "确定").show();
                return false;
            }
        });
    }

    @Override
    protected int setBaseContentView() {
        return R.layout.activity_edit_address;
    }

    @OnClick({R.id.tv_set_default, R.id.tv_modify, R.id.ll_address})
    public void onClick(View view) {
        switch (view.getId()) {
            // Set-default reads the four fields without the checks that modify applies, so empty
            // or malformed values go to the presenter as typed.
            case R.id.tv_set_default:
                //设置默认地址
                String phone1 = mEtUserPhone.getText().toString().trim();
                String name1 = mEtUserName.getText().toString().trim();
                String address1 = mEtUserAddress.getText().toString().trim();
                String emailCode1 = mEtEmailCode.getText().toString().trim();
                presenter.setDefaultAddress(addressInfo == null ? "" : addressInfo.getContactId(), phone1, name1, address1, emailCode1);
                break;
            // Checks run in order: phone, then name, then street address, then the postcode field.
            // The first failure shows a snackbar anchored to that field and returns before the
            // presenter is called. For example, an empty phone gives the "cannot be empty"
            // message; a non-blank phone that Utils.checkMobile rejects gives the "enter a correct
            // number" message.
            case R.id.tv_modify:
                //修改地址
                String phone = mEtUserPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showSnackBar(mEtUserPhone, "联系电话不能为空");
                    return;
                } else if (!Utils.checkMobile(phone)) {
                    showSnackBar(mEtUserPhone, "请输入正确的电话号码");
                    return;
                }
                String name = mEtUserName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showSnackBar(mEtUserName, "联系人不能为空");
                    return;
                }
                String address = mEtUserAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showSnackBar(mEtUserAddress, "详细地址不能为空");
                    return;
                }
                String emailCode = mEtEmailCode.getText().toString().trim();
                if (TextUtils.isEmpty(emailCode)) {
                    showSnackBar(mEtEmailCode, "邮箱不能为空");
                    return;
                }
                presenter.editAddress(addressInfo == null ? "" : addressInfo.getContactId(), phone, name, address, emailCode);
                break;
            // Nothing comes back through this intent. On return, onResume reloads the region text
            // from the "address" preference.
            case R.id.ll_address:
                //去地址列表选择地址
                Intent intent = new Intent();
                intent.setClass(this, AddressManagerActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so it overwrites the region text built in
        // initView.
        mTvAddress.setText(PreferencesUtils.getString("address"));
    }

    @Override
    public void onDeleteSuccess() {
        // Finishing is tied to the dialog's dismiss callback, so the screen stays visible until
        // the confirmation dialog closes.
        new ToastDialog(mActivity, "删除成功", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                mActivity.finish();
            }
        }).show();
    }

    @Override
    public void onDeleteFail() {
        // On failure the screen stays open with the user's input intact so the action can be
        // retried. The snackbar is anchored to the region field.
        showSnackBar(mTvAddress, "删除失败");
    }

    @Override
    public void onEditSuccess() {
        new ToastDialog(mActivity, "修改成功", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                mActivity.finish();
            }
        }).show();
    }

    @Override
    public void onEditFail() {
        showSnackBar(mTvAddress, "修改失败");
    }

    @Override
    public void onSetDefaultSuccess() {
        new ToastDialog(mActivity, "设置成功", new ToastDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                mActivity.finish();
            }
        }).show();
    }

    @Override
    public void onSetDefaultFail() {
        showSnackBar(mTvAddress, "设置失败");
    }

    @Override
    public void showProgress() {
        // Maps the presenter's progress callbacks onto BaseActivity's progress dialog.
        showProgress("请稍等....");
    }

    @Override
    public void dismissProgress() {
        hideProgress();
    }
}
