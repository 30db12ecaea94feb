/*
 * Declares an account update from phone, code, password, captcha, sign and name, plus an isCom
 * check. The update success callback receives the account name, number, bank name and full
 * response, and the failure callbacks take no message.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.UserAccountResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class UserAccountContract {
    public interface IUserAccountView extends IBaseView{
        void comSucess ();

        void comFail ();

        void onUpdateAccountSuccess(String accountName, String accountNumber, String bankName, UserAccountResponse userAccountResponse);

        void onUpdateAccountFail ();
    }

    public interface IUserAccountPresenter extends IBasePresenter{
        void updateUser(String phone, String code, String password, String captcha, String sign, String name);

        void isCom ();
    }
}
