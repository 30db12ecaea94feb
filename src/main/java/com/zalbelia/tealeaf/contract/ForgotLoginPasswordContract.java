/*
 * Covers the first steps of the forgotten-password flow: requesting a code for a phone by text or
 * voice, then checking the code the user typed. Each of the three requests has a success and a
 * failure callback on the view.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class ForgotLoginPasswordContract {

    public interface IForgotLoginPasswordView extends IBaseView {
        void onGetCodeSuccess(GetCodeResponse.GetCodeInfo result);
        void onGetCodeFail(String msg);
        void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo result);
        void onGetCodeVoiceFail(String msg);
        void onCheckCodeSuccess();
        void onCheckCodeFail(String msg);
    }

    public interface IForgotLoginPasswordPresenter extends IBasePresenter {
        void getCodeInfo(String phone, String cap);
        void getCodeInfoVoice(String phone, String cap);
        void checkCode(String phone, String code);
    }
}
