/*
 * Groups two independent presenter and view pairs. One fetches person info and returns a
 * PersonMoneyRefreshResponse; the other fetches a sub-account and returns a PersonMoneyResponse.
 * Each view has a success and a failure callback.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.PersonMoneyRefreshResponse;
import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RefreshContract {

    public interface IGetPersonInfoView extends IBaseView {
        void getInfoSuccess(PersonMoneyRefreshResponse response);

        void getInfoFail(String error);
    }

    public interface IGetPersonInfoPresenter extends IBasePresenter {
        void getPersonInfo();
    }

    /**
     * Its callback names match those on the buy/sell and tea detail views.
     */
    public interface IRefreshView extends IBaseView {
        void refreshMoney(PersonMoneyResponse response);

        void refreshMoneyFail(String msg);
    }

    public interface IRefreshPresenter extends IBasePresenter {
        void getSubAccount();
    }
}
