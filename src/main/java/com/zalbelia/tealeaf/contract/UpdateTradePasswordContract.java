/*
 * Has the same shape as the login password change, but for the trade password: old, new and
 * confirmed values, plus text and voice code requests. Each request has a success and a failure
 * callback, and the error callback keeps the name onUpdatePwdError.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class UpdateTradePasswordContract {

    public interface IUpdateTradePasswordView extends IBaseView {
        void onUpdateTradePwdSuccess();

        void onUpdatePwdError(String msg);

        void onGetCodeSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeFail(String msg);

        void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeVoiceFail(String msg);
    }

    public interface IUpdateTradePasswordPresenter extends IBasePresenter {
        void updateTradePwd(String oldPwd, String newPwd, String confirmPwd);

        void getCodeInfo(String phone, String cap);

        void getCodeVoiceInfo(String phone, String cap);
    }
}
