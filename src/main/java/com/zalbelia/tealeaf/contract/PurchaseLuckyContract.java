/*
 * Holds a balance view and a presenter that takes a code. It also declares a separate list
 * presenter, which has no matching view interface here.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class PurchaseLuckyContract {
    public interface IPurchaseBalanceView extends IBaseView {
        void onBalanceSuccess();

        void onBalanceFail(String msg);
    }

    public interface IPurchaseBalancePresenter extends IBasePresenter {
        void balance(String code);
    }

    public interface IPurchaseLuckyListPresenter extends IBasePresenter {
        void getPurchaseLuckyList();
    }
}
