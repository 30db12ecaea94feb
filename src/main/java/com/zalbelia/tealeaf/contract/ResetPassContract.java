/*
 * Declares a password reset from a password, its confirmation, a trade password and a channels
 * string, with success and failure callbacks.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class ResetPassContract {

    public interface IResetPassView extends IBaseView {
        void resetPassSuccess();
        void resetPassFail(String msg);
    }

    public interface IResetPassPresenter extends IBasePresenter {
        void resetPass(String password, String cfmPassword, String tradePassword, String channels);
    }
}
