/*
 * Loads a page of the user's recommendation records, filtered by a valid flag, and passes them or
 * a display message to the view. Every callback checks the view for null first, and no progress
 * indicator is used.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.RecommendedShareDrawContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.RecommendedShareDrawResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;

import rx.functions.Action1;

public class RecommendedShareDrawPresenter implements RecommendedShareDrawContract.IRecommendedShareDrawPresenter {
    RecommendedShareDrawContract.IRecommendedShareDrawView mIRecommendedShareDrawView;


    public RecommendedShareDrawPresenter(RecommendedShareDrawContract.IRecommendedShareDrawView mIRecommendedShareDrawView) {
        this.mIRecommendedShareDrawView = mIRecommendedShareDrawView;
    }


    @Override
    public void getRecommendedShare(int page, int row, boolean valid) {
        // The query is a map. The caller's row value goes under the key "rows", so the parameter
        // name and the key differ. page and row are autoboxed to Integer and valid to Boolean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", row);
        map.put("valid", valid);
        HttpUtils.getInstance().getReCommended(map).subscribe(new Action1<RecommendedShareDrawResponse>() {
            @Override
            public void call(RecommendedShareDrawResponse mRecommendedShareDrawResponse) {
                if (mIRecommendedShareDrawView != null) {
                    // The full response is passed on unchanged.
                    mIRecommendedShareDrawView.onGetDetailSuccess(mRecommendedShareDrawResponse);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                if (mIRecommendedShareDrawView != null) {
                    // Both error kinds call the same onGetDetailfail with the display message, so
                    // the view sees one failure path.
                    mIRecommendedShareDrawView.onGetDetailfail(e.getDisplayMessage());

                }
            }

            @Override
            protected void onResultError(ApiException e) {
                if (mIRecommendedShareDrawView != null) {
                    mIRecommendedShareDrawView.onGetDetailfail(e.getDisplayMessage());

                }
            }
        });
    }
}
