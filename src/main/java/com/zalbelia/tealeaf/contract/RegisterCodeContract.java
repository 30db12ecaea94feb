/*
 * Declares registration with an invite code. The view receives the register-code response on
 * success or a message on failure.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RegisterCodeContract {
    public interface IRegisterCodeView extends IBaseView{
        void onRegisterThirdSuccess(RegisterCodeResponse response);

        void onRegisterThirdFail(String msg);
    }

    public interface IRegisterCodePresenter extends IBasePresenter{
        void registerThird(String inviteCode);
    }
}
