/*
 * Sends address changes for the signed-in user. editAddress and setDefaultAddress both post an
 * EditAddressRequest and differ only in the defaultAddress flag and in whether a progress
 * indicator is shown; deleteAddress sends just the id. Province, city and district ids are not
 * parameters. They are read from preferences when each request is built, so whatever is stored
 * under provinceId, cityId and districtId at that moment is what gets sent. Each operation has its
 * own success and fail callbacks, and none of the fail callbacks carry the error message.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.EditAddressContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.EditAddressRequest;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class EditAddressPresenter implements EditAddressContract.IEditAddressPresenter {

    EditAddressContract.IEditAddressView iEditAddressView;

    public EditAddressPresenter(EditAddressContract.IEditAddressView iEditAddressView) {
        this.iEditAddressView = iEditAddressView;
    }


    /**
     * 编辑地址
     * @param id
     */
    @Override
    public void editAddress(String id, String phone, String name, String email, String emailCode){
        // Progress is shown before the call and dismissed in every outcome, before onEditSuccess
        // or onEditFail runs.
        iEditAddressView.showProgress();

        EditAddressRequest request = new EditAddressRequest();
        request.setId(id);
        request.setUserId(DaoHelper.getInstance().getUserId());
        request.setMobile(phone);
        request.setName(name);
        // The region ids come from preferences rather than the arguments, so the chosen region
        // must already be stored under these keys before this runs.
        request.setProvinceId(PreferencesUtils.getString("provinceId"));
        request.setCityId(PreferencesUtils.getString("cityId"));
        request.setDistrictId(PreferencesUtils.getString("districtId"));
        // The email argument fills the address field and emailCode fills the postcode field.
        // Callers therefore pass the street address and postcode under those names.
        request.setAddress(email);
        request.setPostcode(emailCode);
        // The flag is sent as the string "false", not as a boolean.
        request.setDefaultAddress("false");
        HttpUtils.getInstance().editAddress(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (iEditAddressView!=null){
                            iEditAddressView.dismissProgress();
                            iEditAddressView.onEditSuccess();
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iEditAddressView!=null){
                            iEditAddressView.dismissProgress();
                            iEditAddressView.onEditFail();
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iEditAddressView!=null){
                            iEditAddressView.dismissProgress();
                            iEditAddressView.onEditFail();
                        }
                    }
                });
    }

    /**
     * Posts the same request as editAddress but with the flag set to "true". It shows no progress
     * indicator and calls the view without null checks.
     */
    @Override
    public void setDefaultAddress(String id, String phone, String name, String email, String emailCode) {
        EditAddressRequest request = new EditAddressRequest();
        request.setId(id);
        request.setUserId(DaoHelper.getInstance().getUserId());
        request.setMobile(phone);
        request.setName(name);
        request.setProvinceId(PreferencesUtils.getString("provinceId"));
        request.setCityId(PreferencesUtils.getString("cityId"));
        request.setDistrictId(PreferencesUtils.getString("districtId"));
        request.setAddress(email);
        request.setPostcode(emailCode);
        request.setDefaultAddress("true");
        HttpUtils.getInstance().editAddress(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        iEditAddressView.onSetDefaultSuccess();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        iEditAddressView.onSetDefaultFail();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iEditAddressView.onSetDefaultFail();
                    }
                });
    }

    @Override
    public void deleteAddress(String id) {
        // Deletes by address id alone, without the user id that the edit requests carry.
        HttpUtils.getInstance().deleteAddress(id)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        iEditAddressView.onDeleteSuccess();
                    }
                }, new AbsErrorAction() {
                    // Both error kinds map to onDeleteFail, and no message is passed on.
                    @Override
                    protected void onException(ApiException ex) {
                        iEditAddressView.onDeleteFail();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iEditAddressView.onDeleteFail();
                    }
                });
    }
}
