/*
 * Fetches the current user's account figures and hands the response, or the error's display
 * message, to the view.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.RefreshContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.PersonMoneyRefreshResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class PersonPresenter implements RefreshContract.IGetPersonInfoPresenter {

    RefreshContract.IGetPersonInfoView iPersonView;

    public PersonPresenter(RefreshContract.IGetPersonInfoView iPersonView) {
        this.iPersonView = iPersonView;
    }

    @Override
    public void getPersonInfo() {
        // The user id comes from DaoHelper.getInstance().getUser(), so this call needs a stored
        // user object, and it is read when the method runs.
        HttpUtils.getInstance().getPersonInfo(DaoHelper.getInstance().getUser().getUserId()).
                subscribe(new Action1<PersonMoneyRefreshResponse>() {
                    @Override
                    public void call(PersonMoneyRefreshResponse personMoneyRefreshResponse) {
                        // This request uses no progress indicator and no null check: the view is
                        // called directly for success and for both kinds of failure.
                        iPersonView.getInfoSuccess(personMoneyRefreshResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        iPersonView.getInfoFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iPersonView.getInfoFail(ex.getDisplayMessage());
                    }
                });
    }
}
