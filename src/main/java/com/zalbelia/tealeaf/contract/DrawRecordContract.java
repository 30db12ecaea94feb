/*
 * Pairs a paged draw-record request, given as position and size, with the view's success and
 * failure callbacks. Unlike the bonus-point contract, the view extends plain IBaseView.
 */
package com.zalbelia.tealeaf.contract;

import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.mvp.IBaseView;

public class DrawRecordContract {

    public interface IDrawRecordView extends IBaseView {
        void onGetDetailSuccess(DrawRecordResponse response);

        void onGetDetailfail(String msg);
    }

    public interface IDrawRecordPresenter extends IBasePresenter {
        void getDrawRecordDetail(int position, int size);
    }
}
