/*
 * Fetches a page of gift records for the current user, narrowed by a consume string, and passes
 * the response or a display message to the view. Unlike RecommendedShareDrawPresenter, it calls
 * the view without null checks, and it uses no progress indicator.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.RecommendedShareDrawUnUseContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import rx.functions.Action1;

public class RecommendedShareDrawUnUsePresenter implements RecommendedShareDrawUnUseContract.RecommendedShareDrawUnUsePresenter{

    RecommendedShareDrawUnUseContract.IecommendedShareDrawUnUseView mIRecommendedShareDrawView;
    public RecommendedShareDrawUnUsePresenter(RecommendedShareDrawUnUseContract.IecommendedShareDrawUnUseView mIRecommendedShareDrawView) {
        this.mIRecommendedShareDrawView = mIRecommendedShareDrawView;
    }

    @Override
    public void getRecommendedShare(int page, int row,int type,String consume) {
        // page, row and consume are passed by position after the user id, so their order must
        // match the parameters of getGif.
        HttpUtils.getInstance().getGif(DaoHelper.getInstance().getUserId(), page, row,consume).subscribe(new Action1<RecommendedShareDrawUnUseResponse>() {
            @Override
            public void call(RecommendedShareDrawUnUseResponse mRecommendedShareDrawResponse) {
                // The response goes to onGetDetailshow. Failures of either kind go to
                // onGetDetailfail with a display message.
                mIRecommendedShareDrawView.onGetDetailshow(mRecommendedShareDrawResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                mIRecommendedShareDrawView.onGetDetailfail(e.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException e) {
                mIRecommendedShareDrawView.onGetDetailfail(e.getDisplayMessage());

            }
        });
    }
}
