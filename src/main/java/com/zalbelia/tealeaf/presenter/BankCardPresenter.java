/*
 * Manages the user's saved bank cards: listing them page by page, deleting one, unbinding one and
 * marking one as default. Each method builds a request, subscribes to the matching HttpUtils
 * observable and reports through the IBankCardView callbacks declared here, using the view field t
 * inherited from BasePresenter. Delete, unbind and default-setting show a progress indicator
 * before the call and dismiss it on every outcome, while the list load shows none. Only
 * getBankCardList hands its Subscription to the base class through addSubscription.
 */
package com.zalbelia.tealeaf.presenter;

import com.zalbelia.tealeaf.base.BasePresenter;
import com.zalbelia.tealeaf.contract.IListBaseView;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.BankCardUnbindRequest;
import com.zalbelia.tealeaf.network.request.DefaultCardRequest;
import com.zalbelia.tealeaf.network.request.DeleteBankCardRequest;
import com.zalbelia.tealeaf.network.response.AddBankCardListResponse;
import com.zalbelia.tealeaf.personal.QuickPayUtils;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.network.AbsErrorAction;
import com.zero.zeroframe.network.ApiException;
import com.zero.zeroframe.network.BaseResponse;

import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

public class BankCardPresenter extends BasePresenter<BankCardPresenter.IBankCardView> {

    /**
     * Adds card-specific callbacks on top of the list view contract. deleteSuccess echoes back the
     * position that was passed to deleteBankCard.
     */
    public interface IBankCardView extends IListBaseView<AddBankCardListResponse>{

        void defaultSuccess();
        void defaultdeleteError(String msg);

        void defaulterror(String msg);
        void deleteSuccess(int position);

        void unBindFail(String msg);

        void unBindSuccess();
    }

    public BankCardPresenter(IBankCardView t) {
        super(t);
    }

    /**
     * Deletes the card by account id. The position is never sent to the server; it is captured by
     * the callback, hence final, and returned in deleteSuccess. Both error kinds go to
     * defaultdeleteError.
     */
    public void deleteBankCard(String bankId,final int position){
        t.showProgress();

        DeleteBankCardRequest request = new DeleteBankCardRequest();
        request.setAccountId(bankId);
        request.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().deleteBankCard(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (t!=null){
                            t.dismissProgress();
                            t.deleteSuccess(position);
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (t!=null){
                            t.dismissProgress();
                            t.defaultdeleteError(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (t!=null){
                            t.dismissProgress();
                            t.defaultdeleteError(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 解绑银行卡
     */

    public void unBindBankCard(AddBankCardListResponse.BankCardInfo cardInfo) {
        t.showProgress();

        BankCardUnbindRequest request = new BankCardUnbindRequest();
        request.setId(cardInfo == null ? "" : cardInfo.getAccountId());
        request.setSign_sn(cardInfo == null ? "" : cardInfo.getSignSn());
        // sp_userid comes from QuickPayUtils rather than from DaoHelper's user id, unlike the
        // other requests in this class.
        request.setSp_userid(QuickPayUtils.getVCode());
        request.setSign_status(cardInfo.getSignStatus());

        HttpUtils.getInstance().binkCardUnbind(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {

                        t.dismissProgress();
                        t.unBindSuccess();

                    }
                }, new AbsErrorAction() {
                    // An exception only dismisses progress. Only onResultError goes on to report
                    // the display message through unBindFail.
                    @Override
                    protected void onException(ApiException ex) {

                        t.dismissProgress();

                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                        t.dismissProgress();

                        t.unBindFail(ex.getDisplayMessage());
                    }
                });
    }

    /**
     * Marks the card with this id as the user's default. Both error kinds report their display
     * message through defaulterror.
     */
    public void defaultBankCard(String id){

        t.showProgress();

        DefaultCardRequest request = new DefaultCardRequest();
        request.setBankId(id);
        request.setUserId(DaoHelper.getInstance().getUserId());
        HttpUtils.getInstance().defaultBankCard(request)
                .subscribe(new Action1<BaseResponse>() {
                    @Override
                    public void call(BaseResponse baseResponse) {
                        if (t!=null){
                            t.dismissProgress();
                            t.defaultSuccess();
                        }
                    }
                }, new AbsErrorAction() {
                    @Override
                    protected void onException(ApiException ex) {
                        if (t!=null){
                            t.dismissProgress();
                            t.defaulterror(ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (t!=null){
                            t.dismissProgress();
                            t.defaulterror(ex.getDisplayMessage());
                        }
                    }
                });
    }

    /**
     * 获取银行卡列表
     */
    public void getBankCardList(int page, int rows){

        // The user id, page and rows are all sent as map parameters.
        HashMap<String,Object> params = new HashMap<>();
        params.put("userId", DaoHelper.getInstance().getUserId());
        params.put("page", page);
        params.put("rows", rows);
        // The Subscription is kept so addSubscription can register it with the base presenter. The
        // delete, unbind and default calls are not registered this way.
        Subscription subscription = HttpUtils.getInstance().getBankCardList(params)
                .subscribe(new Action1<AddBankCardListResponse>() {
                    @Override
                    public void call(AddBankCardListResponse addBankCardListResponse) {
                        t.updateListView(addBankCardListResponse);
                    }
                }, new AbsErrorAction() {
                    // Both error handlers are empty, so a failed load produces no view callback at
                    // all.
                    @Override
                    protected void onException(ApiException ex) {

                    }

                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                });
        addSubscription(subscription);
    }

}
