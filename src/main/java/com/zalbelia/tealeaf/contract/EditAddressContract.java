/*
 * Declares address editing, setting a default and deleting for the presenter, with a success and a
 * failure callback for each on the view. The failure callbacks take no message, unlike most
 * contracts here.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class EditAddressContract {

    public interface IEditAddressView extends IBaseView {
        void onEditSuccess();

        void onSetDefaultSuccess();

        void onDeleteSuccess();

        void onEditFail();

        void onSetDefaultFail();

        void onDeleteFail();

    }

    /**
     * Setting a default takes the full five address arguments, the same as an edit, while deleting
     * takes only the id.
     */
    public interface IEditAddressPresenter extends IBasePresenter {
        /**
         * 修改收货地址
         */
        void editAddress(String name, String phone, String address, String currentData, String addressId);

        /**
         * 设置为默认地址
         */
        void setDefaultAddress(String name, String phone, String address, String currentData, String addressId);

        /**
         * 删除地址
         */
        void deleteAddress(String addressId);
    }
}
