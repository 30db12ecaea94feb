/*
 * Declares login with account, password and a Context, and a profile-completion check, each with a
 * success and an error callback on the view. The view also validates its fields through IEditView
 * and can fill in a default account.
 */
package com.zalbelia.tealeaf.contract;

import android.content.Context;

import com.zalbelia.tealeaf.UserInfo;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.network.BaseResponse;

public class LoginContract {

    public interface ILoginView extends IEditView {
        void loginSuccess(UserInfo userInfo);

        void loginFail(String error);

        void setDefaultAccount();

        void isCompletionSuccess(BaseResponse result);

        void isCompletionError(String error);
    }

    public interface ILoginPresenter extends IBasePresenter {
        /**
         * 登陆
         */
        void login(String account, String password, Context activity);

        /**
         * 加载完善信息
         */
        void getIsCompletion();
    }
}
