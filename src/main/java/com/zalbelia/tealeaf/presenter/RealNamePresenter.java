/*
 * Submits an identity card number and holder name for card authentication, tagged with a device
 * description, and reports the response or a display message to the view. getCardAuth shows
 * progress first. Each outcome callback checks the view for null, notifies it and then dismisses
 * progress.
 */
package com.zalbelia.tealeaf.presenter;

import android.os.Build;

import com.zalbelia.tealeaf.contract.RealNameContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.RegisterRealNameRequest;
import com.zalbelia.tealeaf.network.response.RegisterRealNameResponse;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class RealNamePresenter implements RealNameContract.IRealNamePresenter {
    RealNameContract.IRealNameView mIRealNameView;

    public RealNamePresenter(RealNameContract.IRealNameView mIRealNameView) {
        this.mIRealNameView = mIRealNameView;
    }

    @Override
    public void getCardAuth(String edcard, String holder) {
        mIRealNameView.showProgress();
        RegisterRealNameRequest req = new RegisterRealNameRequest();
        req.setIdCard(edcard);
        req.setIdHolder(holder);
        // The device string joins model, SDK level and release with commas. For example, model
        // "X1", API 30 and release "11" give "X1,30,11".
        req.setDeviceNumber(Build.MODEL + "," + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE);
        // The type is a fixed literal, the same on every call.
        req.setType("cardAuthUrl");
        HttpUtils.getInstance().getCardAuth(req).subscribe(new Action1<RegisterRealNameResponse>() {
            @Override
            public void call(RegisterRealNameResponse mRegisterRealNameResponse) {
                if (mIRealNameView != null) {
                    // The whole response object goes to the view, and progress is dismissed only
                    // after the view has handled it.
                    mIRealNameView.onRealNameSuccess(mRegisterRealNameResponse);
                    mIRealNameView.dismissProgress();
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                if (mIRealNameView != null) {
                    // Both error kinds give the view the same display message through
                    // onRealNameError.
                    mIRealNameView.onRealNameError(e.getDisplayMessage());
                    mIRealNameView.dismissProgress();
                }
            }

            @Override
            protected void onResultError(ApiException e) {
                if (mIRealNameView != null) {
                    mIRealNameView.onRealNameError(e.getDisplayMessage());
                    mIRealNameView.dismissProgress();
                }
            }
        });
    }
}
