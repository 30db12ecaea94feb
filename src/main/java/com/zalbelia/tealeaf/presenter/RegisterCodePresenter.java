/*
 * Registers a user by building a request from stored preference values, the device model and OS,
 * and a hashed password, then sending it over the network. The view shows progress before the call
 * and has it dismissed on success or failure. Results and error messages go back to the view.
 */
package com.zalbelia.tealeaf.presenter;

import android.os.Build;

import com.zalbelia.tealeaf.contract.RegisterCodeContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.RegisterCodeRequest;
import com.zalbelia.tealeaf.network.response.RegisterCodeResponse;
import com.zalbelia.tealeaf.utils.MD5Utils;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.functions.Action1;

public class RegisterCodePresenter implements RegisterCodeContract.IRegisterCodePresenter {
    /**
     * Callbacks check this for null before touching the view.
     */
    RegisterCodeContract.IRegisterCodeView iRegisterCodeView;

    public RegisterCodePresenter(RegisterCodeContract.IRegisterCodeView iRegisterCodeView) {
        this.iRegisterCodeView = iRegisterCodeView;
    }


    @Override
    public void registerThird(String pwd) {
        iRegisterCodeView.showProgress();
        RegisterCodeRequest req = new RegisterCodeRequest();
        // Every field except the password and user agent is read from these preference keys, used
        // exactly as spelled, so they must be saved before this call.
        req.setIdNumber(PreferencesUtils.getString("input_num"));
        req.setMobile(PreferencesUtils.getString("registerMonilePhone"));
        req.setEmail(PreferencesUtils.getString("input_email"));
        req.setInvite(PreferencesUtils.getString("imput_person"));
        req.setName(PreferencesUtils.getString("input_name"));
        // Yields model, SDK level and release joined by commas, e.g. "MODEL,33,13".
        req.setUserAgent(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);

        // The raw password is not sent; its MD5 string is hashed again with MD5.
        req.setPassword(MD5Utils.getMD5String(MD5Utils.getMD5String(pwd)));


        HttpUtils.getInstance().registerThird(req).subscribe(new Action1<RegisterCodeResponse>() {
            @Override
            public void call(RegisterCodeResponse registerCodeResponse) {
                if (iRegisterCodeView != null) {
                    iRegisterCodeView.dismissProgress();
                    iRegisterCodeView.onRegisterThirdSuccess(registerCodeResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                if (iRegisterCodeView != null) {
                    iRegisterCodeView.dismissProgress();
                    iRegisterCodeView.onRegisterThirdFail(e.getDisplayMessage());
                }
            }

            // Result errors are handled exactly like exceptions, so the view sees one failure
            // path.
            @Override
            protected void onResultError(ApiException e) {
                if (iRegisterCodeView != null) {
                    iRegisterCodeView.dismissProgress();
                    iRegisterCodeView.onRegisterThirdFail(e.getDisplayMessage());
                }
            }
        });
    }
}
