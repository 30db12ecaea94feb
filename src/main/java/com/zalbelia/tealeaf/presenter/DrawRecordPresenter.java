/*
 * Loads one page of the user's draw records by sending a parameter map to HttpUtils. It forwards
 * the DrawRecordResponse, or the error's display message, to the view.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.DrawRecordContract;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.DrawRecordResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;

import rx.functions.Action1;

public class DrawRecordPresenter implements DrawRecordContract.IDrawRecordPresenter {

    DrawRecordContract.IDrawRecordView mIDrawRecordView;

    public DrawRecordPresenter(DrawRecordContract.IDrawRecordView iDrawRecordView) {
        this.mIDrawRecordView = iDrawRecordView;
    }

    @Override
    public void getDrawRecordDetail(int page,int rows) {

        HashMap<String,Object> params= new HashMap<>();
        params.put("userId", DaoHelper.getInstance().getUserId());
        // type and isWinners are fixed at 3 and 2 on every call, so only page and rows vary
        // between requests.
        params.put("type",3);
        params.put("isWinners",2);
        params.put("page",page);
        params.put("rows",rows);
        HttpUtils.getInstance().getDrawRecord(params)
                .subscribe(new Action1<DrawRecordResponse>() {
                    @Override
                    public void call(DrawRecordResponse drawRecordResponse) {
                        // The view is used without a null check, so it must be non-null whenever a
                        // result arrives.
                        mIDrawRecordView.onGetDetailSuccess(drawRecordResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        mIDrawRecordView.onGetDetailfail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        mIDrawRecordView.onGetDetailfail(ex.getDisplayMessage());
                    }
                });
    }
}
