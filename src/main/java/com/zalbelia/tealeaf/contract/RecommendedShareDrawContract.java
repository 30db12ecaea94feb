/*
 * Pairs a paged referral-share draw request, which carries a first-load flag, with the view's
 * success and failure callbacks. Unlike the unused variant, it takes no use or share-type filter.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RecommendedShareDrawContract {

    public interface IRecommendedShareDrawView extends IBaseView {
        void onGetDetailSuccess(RecommendedShareDrawResponse response);

        void onGetDetailfail(String msg);
    }

    public interface IRecommendedShareDrawPresenter extends IBasePresenter {
        void getRecommendedShare(int position, int size,  boolean isfirstLoad);
    }
}
