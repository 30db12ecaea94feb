/*
 * Signs a user in and checks whether their profile is complete. login hashes the password and
 * sends it with the account and a device id. On success it records the returned user in DaoHelper
 * and in preferences, tells the view, and adds the account to a list kept through Utils.
 * getIsCompletion reads the user id from DaoHelper when it runs and forwards the raw response or
 * the error message to the view.
 */
package com.zalbelia.tealeaf.presenter;

import android.content.Context;

import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.base.BaseApplication;
import com.zalbelia.tealeaf.contract.LoginContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.LoginRequest;
import com.zalbelia.tealeaf.network.response.LoginResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zalbelia.tealeaf.utils.StringUtils;
import com.zalbelia.tealeaf.utils.Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;
import com.zero.zeroframe.utils.PreferencesUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class LoginPresenter implements LoginContract.ILoginPresenter {

    LoginContract.ILoginView iLoginView;

    public LoginPresenter(LoginContract.ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    @Override
    public void login(final String account, String pwd, final Context context) {
        iLoginView.showProgress();
        LoginRequest req = new LoginRequest();
        req.setAccount(account);
        // The plain password is passed through MD5Utils.getMD5String twice, the second pass taking
        // the first result, and only that final string is sent.
        req.setPassword(MD5Utils.getMD5String(MD5Utils.getMD5String(pwd)));
        // The device id comes from the application-wide context; the context passed in is used
        // only for the account list.
        req.setLoginDevice(StringUtils.getDeviceId(BaseApplication.APPLICATION));
        HttpUtils.getInstance()
                .login(req)
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        UserInfo userInfo = loginResponse.getData();
                        // The user is stored before the view is notified, so anything that
                        // loginSuccess triggers runs after addUser has been called.
                        DaoHelper.getInstance().addUser(userInfo);
                        PreferencesUtils.putString("account", userInfo.getAccount());
                        // These preference keys are overwritten on every successful login,
                        // replacing the values of any earlier account.
                        PreferencesUtils.putBoolean("is_trade", userInfo.getTrade());
                        PreferencesUtils.putString("id_number", userInfo.getIdNumber());
                        if (userInfo != null) {
                            iLoginView.loginSuccess(userInfo);
                        }
                        // The account is saved into the list read through Utils.getSearchArrayList
                        // with the same context, after the view callback has run.
                        ArrayList<String> list = Utils.getSearchArrayList(context);
                        Utils.saveArrayList(context, list, account);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (iLoginView != null) {
                            iLoginView.dismissProgress();
                            // Both kinds of failure dismiss progress and pass the exception's
                            // display message to loginFail.
                            iLoginView.loginFail(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iLoginView != null) {
                            iLoginView.dismissProgress();
                            iLoginView.loginFail(ex.getDisplayMessage());
                        }
                    }
                });
    }

    @Override
    public void getIsCompletion() {
        HttpUtils.getInstance().getIsCom(DaoHelper.getInstance().getUserId()).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                // The whole BaseResponse goes to the view, which decides from it what counts as
                // complete.
                iLoginView.isCompletionSuccess(baseResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iLoginView.isCompletionError(ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                iLoginView.isCompletionError(ex.getDisplayMessage());
            }
        });
    }

}
