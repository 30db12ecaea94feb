/*
 * Pairs a paged mall list request with the view's list update and failure callbacks. The view
 * redeclares these itself instead of extending IListBaseView.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.TradeResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class PickGoodContract {

    public interface IPickGoodView extends IBaseView {
        void updateListView(TradeResponse list);

        void loadFail(String msg);
    }

    public interface IPickGoodPresenter extends IBasePresenter {
        void getMallList(int page, int pageSize);
    }
}
