/*
 * Requests a page of share draw records, filtered by an int use value and a share type string. The
 * view has success and failure callbacks, plus a separate show callback that takes the same
 * response type.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.RecommendedShareDrawUnUseResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class RecommendedShareDrawUnUseContract {

    public interface IecommendedShareDrawUnUseView extends IBaseView {
        void onGetDetailSuccess(RecommendedShareDrawUnUseResponse response);

        void onGetDetailfail(String msg);

        void onGetDetailshow(RecommendedShareDrawUnUseResponse response);
    }

    public interface RecommendedShareDrawUnUsePresenter extends IBasePresenter {

        void getRecommendedShare(int position, int size, int use, String ShareType);
    }
}
