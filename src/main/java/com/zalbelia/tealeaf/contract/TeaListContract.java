/*
 * Declares the tea list: a paged mall list load by tab number, and collecting a product at a list
 * position. getMallList returns an rx Subscription, which the caller can hold or unsubscribe.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.EnshrineResponse;
import com.zalbelia.tealeaf.network.response.MallListResponse;
import com.zero.zeroframe.mvp.IBasePresenter;

import rx.Subscription;

public class TeaListContract {

    public interface ITeaListView extends IListBaseView<MallListResponse> {
        void collectSuccess(EnshrineResponse response, int position);

        void collectFail(String msg);

        void toTeaDetailsActivity(int position);

        void toAlarmSettingActivity(int position);
    }

    public interface ITeaListPresenter extends IBasePresenter {
        Subscription getMallList(String currentTabNumber, int page, int pageSize);

        void collect(String productId, int position);
    }

    /**
     * A second list view with the same callbacks, except that collectSuccess takes no position. No
     * presenter is declared for it here.
     */
    public interface IOwnerGoodsView extends IListBaseView<MallListResponse> {
        void collectSuccess(EnshrineResponse response);

        void collectFail(String msg);

        void toTeaDetailsActivity(int position);

        void toAlarmSettingActivity(int position);
    }
}
