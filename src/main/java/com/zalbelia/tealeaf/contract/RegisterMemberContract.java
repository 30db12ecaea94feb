/*
 * Covers member registration: requesting a code by text or voice, checking the code, an
 * invite-code step, and helpers that limit what the user may type. The view learns whether a phone
 * is already registered through its isRegister and isNotRegister callbacks.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RegisterMemberContract {

    public interface IRegisterMemberView extends IBaseView {
        void onGetCodeSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeFail(String msg);

        void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeVoiceFail(String msg);

        void onCheckCodeSuccess();

        void onCheckCodeError();

        void isRegister(String msg);

        void isNotRegister(String msg);

        void onRegisterThirdSuccess(RegisterCodeResponse response);

        void onRegisterThirdFail(String msg);
    }


    public interface IRegisterMemberPresenter extends IBasePresenter {
        void getCodeInfo(String phone, String cap);

        void getCodeVoiceInfo(String phone, String cap);

        void checkCode(String phone, String code);

        void registerThird(String recommentCode);

        void limitEmailEdit();

        /**
         * Returns a char array, while limitEmailEdit returns nothing.
         */
        char[] limitReferrerEdit();

        /**
         * Takes and returns a String, so a caller can replace the typed text with the result.
         */
        String limitCharacterWatcher(String charSequence);

        void isRegisterWatcher(String charSequence);
    }
}
