/*
 * Fetches one page of the signed-in user's bonus-point detail records. It passes the response to
 * onGetDetailSuccess, or the error's display message to onGetDetailfail.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.BonusPointDetailContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.BonusPointDetailResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class BonusPointDetailPresenter implements BonusPointDetailContract.IBonusPointDetailPresenter {

    /**
     * Set in the constructor and called without null checks, so it must stay non-null while a
     * request is in flight.
     */
    BonusPointDetailContract.IBonusPointDetailView mIBonusPointDetailView;

    public BonusPointDetailPresenter(BonusPointDetailContract.IBonusPointDetailView iBonusPointDetailView) {
        this.mIBonusPointDetailView = iBonusPointDetailView;
    }

    @Override
    public void getbonusPointDetail(int page, int rows) {

        // The user id is read from DaoHelper when the request is made. It is passed to HttpUtils
        // as a separate argument alongside page and rows, not inside a parameter map.
        String userId = DaoHelper.getInstance().getUserId();

        HttpUtils.getInstance().getBonusPointDetail(userId,page,rows)
                .subscribe(new Action1<BonusPointDetailResponse>() {
                    @Override
                    public void call(BonusPointDetailResponse bonusPointDetailResponse) {
                        mIBonusPointDetailView.onGetDetailSuccess(bonusPointDetailResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        mIBonusPointDetailView.onGetDetailfail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mIBonusPointDetailView.onGetDetailfail(ex.getDisplayMessage());
                    }
                });
    }
}
