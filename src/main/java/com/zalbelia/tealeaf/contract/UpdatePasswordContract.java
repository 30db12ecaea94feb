/*
 * Declares a login password change from the old, new and confirmed passwords, plus code requests
 * for a phone by text or voice. Each of the three requests has a success and an error callback on
 * the view.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.GetCodeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class UpdatePasswordContract {

    public interface IUpdatePasswordView extends IBaseView {
        void onUpdatePwdSuccess();

        void onUpdatePwdError(String msg);

        void onGetCodeSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeError(String msg);

        void onGetCodeVoiceSuccess(GetCodeResponse.GetCodeInfo result);

        void onGetCodeVoiceError(String msg);
    }

    public interface IUpdatePasswordPresenter extends IBasePresenter {
        void updatePwd(String oldPwd, String newPwd, String confirmPwd);

        void getCodeInfo(String phone, String cap);

        void getCodeVoiceInfo(String phone, String cap);
    }
}
