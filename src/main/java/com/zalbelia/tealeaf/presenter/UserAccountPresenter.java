/*
 * Updates the current user's profile fields and checks a per-user status through HttpUtils,
 * reporting each outcome to the stored view. updateUser fills a request with the stored user id
 * and prefers each new value over the old one when the new value is present. isCom sends only the
 * user id. Neither method shows progress or keeps its Subscription.
 */
package com.zalbelia.tealeaf.presenter;

import android.text.TextUtils;

import com.zalbelia.tealeaf.contract.UserAccountContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.UserAccountRequest;
import com.zalbelia.tealeaf.network.response.UserAccountResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import rx.functions.Action1;

public class UserAccountPresenter implements UserAccountContract.IUserAccountPresenter {
    UserAccountContract.IUserAccountView iUserAccountView;

    public UserAccountPresenter(UserAccountContract.IUserAccountView iUserAccountView) {
        this.iUserAccountView = iUserAccountView;
    }

    @Override
    public void updateUser(final String newSex, final String oldSex, final String newWx, final String oldWx, final String newEmail, final String portrait) {
        UserAccountRequest req = new UserAccountRequest();
        req.setUserNo(DaoHelper.getInstance().getUserId());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to oldSex. For
        // example, newSex "" with oldSex "1" sends "1".
        if (!TextUtils.isEmpty(newSex)) {
            req.setSex(newSex);
        } else {
            req.setSex(oldSex);
        }

        // WeChat follows the same rule: an empty or null newWx sends oldWx instead.
        if (!TextUtils.isEmpty(newWx)) {
            req.setWechat(newWx);
        } else {
            req.setWechat(oldWx);
        }

        // portrait has no fallback and is sent as given, even when it is null or empty.
        req.setPortraits(portrait);

        HttpUtils.getInstance().updateAccount(req).subscribe(new Action1<UserAccountResponse>() {
            @Override
            public void call(UserAccountResponse userAccountResponse) {
                // The view receives the raw newSex and newWx, which may be empty, rather than the
                // values that were actually sent.
                iUserAccountView.onUpdateAccountSuccess(newSex, newWx, portrait, userAccountResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                iUserAccountView.onUpdateAccountFail();
            }

            @Override
            protected void onResultError(ApiException ex) {
                iUserAccountView.onUpdateAccountFail();
            }
        });
    }

    @Override
    public void isCom() {
        // Any successful response calls comSucess, and both failure kinds call comFail without a
        // message.
        HttpUtils.getInstance().getIsCom(DaoHelper.getInstance().getUserId())
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse mBaseResponse) {
                        iUserAccountView.comSucess();
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        iUserAccountView.comFail();
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iUserAccountView.comFail();
                    }
                });
    }
}
