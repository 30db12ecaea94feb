/*
 * Loads pages of withdrawal records and revokes a single withdrawal by id, forwarding results to
 * the IWithdrawRecordView passed in. Both requests go through HttpUtils and subscribe with a
 * success Action1 and an AbsErrorAction. The list request reports nothing on failure, while
 * revocation reports both failure kinds with the exception's display message.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.WithdrawRevocationRequest;
import com.zalbelia.tealeaf.network.response.WithHistoryInfoResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import rx.functions.Action1;

public class WithdrawRecordPresenter {

    /**
     * The list payload type is the whole WithHistoryInfoResponse, so updateListView receives the
     * raw response rather than an extracted list.
     */
    public interface IWithdrawRecordView extends IListBaseView<WithHistoryInfoResponse> {
        void revokeSuccess();

        void revokeFail(String msg);
    }

    IWithdrawRecordView iWithdrawRecordView;

    public WithdrawRecordPresenter(IWithdrawRecordView iWithdrawRecordView) {
        this.iWithdrawRecordView = iWithdrawRecordView;
    }

    /**
     * page and rows are passed through unchecked, and history is always false in this request; the
     * response is handed to updateListView as is, and errors produce no callback.
     */
    public void getWithdrawRecordList(int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("history", false);
        map.put("page", page);
        map.put("rows", rows);
        HttpUtils.getInstance().getWithdrawHistoryList(map).subscribe(new Action1<WithHistoryInfoResponse>() {
            @Override
            public void call(WithHistoryInfoResponse withHistoryInfoResponse) {
                iWithdrawRecordView.updateListView(withHistoryInfoResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
            }

            @Override
            protected void onResultError(ApiException ex) {
            }
        });
    }

    /**
     * Only the record id is sent; any success response counts as revoked without inspecting the
     * body.
     */
    public void revoke(String id) {
        WithdrawRevocationRequest req = new WithdrawRevocationRequest();
        req.setId(id);
        HttpUtils.getInstance().revoke(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                iWithdrawRecordView.revokeSuccess();
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException ex) {
                // Both error kinds use getDisplayMessage, so network failures and server result
                // errors look the same to the view.
                iWithdrawRecordView.revokeFail(ex.getDisplayMessage());
            }

            @Override
            protected void onResultError(ApiException ex) {
                iWithdrawRecordView.revokeFail(ex.getDisplayMessage());
            }
        });
    }
}
