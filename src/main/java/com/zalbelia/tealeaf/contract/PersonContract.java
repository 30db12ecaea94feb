/*
 * Pairs a presenter asked to refresh through getRefresh with a view that receives either a
 * PersonMoneyResponse for the money display or a failure message.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.PersonMoneyResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class PersonContract {
    public interface IPersonPresenter extends IBasePresenter {
        public void getRefresh();
    }

    public interface IPersonView extends IBaseView {
        public void refreshMoney(PersonMoneyResponse res);
        public void refreshMoneyFail(String msg);
    }
}
