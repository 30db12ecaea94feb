/*
 * Declares fetching an email code, then updating the email with that code plus id, channels,
 * authorization and app version strings. The int type given to getEmailCode is also a parameter of
 * the view's success callback for the code.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.EmailResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class UpdateEmailContract {

    public interface IUpdateEmailView extends IBaseView {
        void onUpdateEmailSuccess();

        void onGetCodeError(String msg);

        void onUpdateError(String msg);

        void onGetEmailCodeSuccess(int type,EmailResponse response);
    }

    public interface IUpdateEmailPresenter extends IBasePresenter {
        void updateEmail(String code, String email, String id, String channels, String authorization, String appVersion);

        void getEmailCode(String email,int type);
    }
}
