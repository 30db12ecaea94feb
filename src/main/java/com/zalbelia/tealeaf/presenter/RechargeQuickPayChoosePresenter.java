/*
 * Manages the user's bank cards for a quick-pay choice: it loads pages of cards and deletes a card
 * by id. The view interface is declared inside this class. It extends the shared list view and
 * adds a delete-success callback keyed by list position and a delete-error callback. Deletion puts
 * progress around its request and checks the view for null; list loading does neither.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.DeleteBankCardRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import rx.functions.Action1;

public class RechargeQuickPayChoosePresenter {

    IRechargeQuickPayChooseView iRechargeQuickPayChooseView;

    public RechargeQuickPayChoosePresenter(IRechargeQuickPayChooseView iRechargeQuickPayChooseView) {
        this.iRechargeQuickPayChooseView = iRechargeQuickPayChooseView;
    }

    /**
     * position is final so the anonymous success callback can capture it. It is passed back
     * unchanged, so the view knows which row the deleted card held. For example, deleting the card
     * at row 2 ends in deleteSuccess(2).
     */
    public void deleteBankCard(String bankId, final int position) {
        iRechargeQuickPayChooseView.showProgress();
        DeleteBankCardRequest req = new DeleteBankCardRequest();
        req.setAccountId(bankId);
        req.setUserId(DaoHelper.getInstance().getUserId());
        // The account id sent is bankId exactly as given, paired with the current user id from
        // DaoHelper.
        HttpUtils.getInstance().deleteBankCard(req).subscribe(new Action1<BaseResponse>() {
            @Override
            public void call(BaseResponse baseResponse) {
                if (iRechargeQuickPayChooseView != null) {
                    iRechargeQuickPayChooseView.dismissProgress();
                    iRechargeQuickPayChooseView.deleteSuccess(position);
                }
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {
                if (iRechargeQuickPayChooseView != null) {
                    iRechargeQuickPayChooseView.dismissProgress();
                    iRechargeQuickPayChooseView.defaultDeleteError(e.getDisplayMessage());
                }
            }

            @Override
            protected void onResultError(ApiException e) {
                if (iRechargeQuickPayChooseView != null) {
                    iRechargeQuickPayChooseView.dismissProgress();
                    iRechargeQuickPayChooseView.defaultDeleteError(e.getDisplayMessage());
                }
            }
        });
    }

    public void getBankCardList(int page, int rows) {
        // Parameters travel as a loose map rather than a request object, so the key spellings must
        // match what getBankCardList reads.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", DaoHelper.getInstance().getUserId());
        map.put("page", page);
        map.put("rows", rows);
        // The type code is a fixed literal, sent on every call.
        map.put("type", "04");

        HttpUtils.getInstance().getBankCardList(map).subscribe(new Action1<AddBankCardListResponse>() {
            @Override
            public void call(AddBankCardListResponse addBankCardListResponse) {
                iRechargeQuickPayChooseView.updateListView(addBankCardListResponse);
            }
        }, new AbsErrorAction() {
            @Override
            protected void onException(ApiException e) {

            }

            @Override
            protected void onResultError(ApiException e) {

            }
        });

    }

    /**
     * Implemented by the screen that shows the cards. It receives pages through the inherited
     * updateListView, and deletion outcomes through the two methods below.
     */
    public interface IRechargeQuickPayChooseView extends IListBaseView<AddBankCardListResponse> {
        void deleteSuccess(int position);

        void defaultDeleteError(String message);
    }
}
