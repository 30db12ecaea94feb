/*
 * Loads one page of announcements by sending type, page and rows as a parameter map. It hands the
 * parsed AnnounceResponse to the view's updateListView, or the error's display message to
 * loadFail.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.response.AnnounceResponse;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;

import java.util.HashMap;

import rx.functions.Action1;

public class AnnouncePresenter {

    /**
     * Adds nothing to IListBaseView beyond fixing its item type to AnnounceResponse.
     */
    public interface IAnnounceView extends IListBaseView<AnnounceResponse>{

    }

    IAnnounceView iAnnounceView;

    public AnnouncePresenter(IAnnounceView iAnnounceView) {
        this.iAnnounceView = iAnnounceView;
    }

    /**
     * 获取公告
     */
    public void getAnnouncement(String type, int page, int rows) {

        // The keys are sent exactly as named here, with page and rows stored as boxed Integer
        // values.
        HashMap<String,Object> params=new HashMap<>();
        params.put("type",type);
        params.put("page",page);
        params.put("rows",rows);
        HttpUtils.getInstance().getAnnounceList(params)
                .subscribe(new Action1<AnnounceResponse>() {
                    @Override
                    public void call(AnnounceResponse announceResponse) {
                        // The view is called without a null check, so it must be non-null when the
                        // response arrives.
                        iAnnounceView.updateListView(announceResponse);
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        iAnnounceView.loadFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        iAnnounceView.loadFail(ex.getDisplayMessage());
                    }
                });
    }
}
