/*
 * Pairs a paged bonus-point detail request with the view's success and failure callbacks. The view
 * also carries IEditView's field validation.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zero.zeroframe.mvp.IBasePresenter;

public class BonusPointDetailContract {

    public interface IBonusPointDetailView extends IEditView {
        void onGetDetailSuccess(BonusPointDetailResponse response);

        void onGetDetailfail(String msg);
    }

    public interface IBonusPointDetailPresenter extends IBasePresenter{
        void getbonusPointDetail(int position, int size);
    }
}
