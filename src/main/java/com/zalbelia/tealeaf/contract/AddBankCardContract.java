/*
 * Groups the view and presenter interfaces for adding a bank card and for requesting a code by
 * text or by voice. Each presenter request has a matching success and failure callback on the
 * view, and the view inherits field validation from IEditView.
 */
package com.zalbelia.tealeaf.contract;

import com.zero.zeroframe.mvp.IBasePresenter;
import com.zero.zeroframe.network.BaseResponse;

public class AddBankCardContract {

    public interface IAddBankCardView extends IEditView {
        void onAddBankSuccess(String result);

        void onAddBankFail(String msg);

        void onGetCodeSuccess(BaseResponse response);

        void onGetCodeFail(String msg);

        void onGetCodeVoiceSuccess(BaseResponse response);

        void onGetCodeVoiceFail(String msg);
    }

    public interface IAddBankCardPresenter extends IBasePresenter{
        void addBankCard(String name, String bankCard);

        /**
         * The text and voice code requests take the same four strings; only their callback pairs
         * differ.
         */
        void getCodeInfo(String phone, String type, String cap, String capSign);

        void getCodeVoiceInfo(String phone, String type, String cap, String capSign);
    }
}
