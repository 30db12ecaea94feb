/*
 * Declares a money refresh and a recharge by amount, each with a success and a failure callback.
 * The view also validates its input fields through IEditView.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zero.zeroframe.mvp.IBasePresenter;

public class RechargeContract {
    public interface IRechargeView extends IEditView{
        void onRefreshSuccess(PersonMoneyResponse.PersonMoney response);
        void onRefreshFail(String msg);

        void onRechargeSuccess(String result);
        void onRechargeFail(String result);
    }

    public interface IRechargePresenter extends IBasePresenter{
        void refreshMoney();

        void recharge(String money);
    }
}
