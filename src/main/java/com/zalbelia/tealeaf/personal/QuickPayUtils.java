/*
 * Helpers for the quick-pay bank card flow, built around values saved in preferences under the key
 * constants below. bindQuickPay assembles a bind request from the caller's card and phone, the
 * current user's id number and name, and the stored bank segment and amount, then returns the HTTP
 * observable. toRechargeEnter opens the code-entry screen, passing the bill number, sign and list
 * id when a bind response is present. The remaining helpers format the stored bank name and card
 * type for display and space out a card number.
 */
package com.zalbelia.tealeaf.personal;

import android.app.Activity;

import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.network.HttpUtils;
import com.zalbelia.tealeaf.network.request.BindQuickPayApplyRequest;
import com.zalbelia.tealeaf.network.response.BindQuickPayApplyResponse;
import com.zalbelia.tealeaf.personal.activity.RechargeQuickPayEnterCodeActivity;
import com.zalbelia.tealeaf.utils.DaoHelper;
import com.zero.zeroframe.utils.IntentUtils;
import com.zero.zeroframe.utils.PreferencesUtils;

import rx.Observable;

public class QuickPayUtils {

    /**
     * These keys serve both as preference entries and as intent extras, so readers and writers
     * must use the same strings.
     */
    public static final String LIST_ID = "listid";
    public static final String BANK_LOGO = "bank_logo";
    public static final String BANK_SEGMENT = "bank_segment";
    public static final String BANK_NAME = "bank_name";
    public static final String MONEY = "money";
    public static final String BANK_INFO = "bank_info";
    public static final String CARD_ID = "cardid";
    public static final String CARD_TYPE = "card_type";
    public static final String CARD_TAIL = "card_tail";
    public static final String IS_BIND = "is_bind";
    public static final String SHOW_BUG = "show_bug";
    public static final String IS_SUCCESS = "is_success";
    public static final String RECORD_INFO = "record_info";
    public static final String SIGN_SN = "sign_sn";
    public static final String SPBILL_NO = "spbill_no";

    private static String getBankType() {
        String type;
        // The stored card type must be a numeric string, since Integer.valueOf throws
        // NumberFormatException otherwise.
        int typeCode = Integer.valueOf(PreferencesUtils.getString(CARD_TYPE));
        switch (typeCode) {
            case 1:
                //type=储蓄卡
                type = "储蓄卡";
                break;
            case 2:
                //type=信用卡
                type = "信用卡";
                break;
            // Codes 2 and 3 produce the same label, and any other code gives an empty label.
            case 3:
                type = "信用卡";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    public static String getBankName() {

        // Gives the stored bank name with the card-type label in parentheses, or with empty
        // parentheses for an unknown code.
        return String.format("%s (%s)", PreferencesUtils.getString(BANK_NAME), getBankType());
    }

    public static Observable<BindQuickPayApplyResponse> bindQuickPay(String bankNumber, String phoneNumber, String code, String cvvCode) {
        UserInfo user = DaoHelper.getInstance().getUser();
        final BindQuickPayApplyRequest request = new BindQuickPayApplyRequest();
        request.setCardid(bankNumber);
        request.setBank_segment(PreferencesUtils.getString(BANK_SEGMENT));
        // With no logged-in user, the identity fields are sent as empty strings.
        request.setCre_id(user == null ? "" : user.getIdNumber());
        request.setMobile(phoneNumber);
        request.setS_code(code);
        request.setTruename(user == null ? "" : user.getName());
        request.setValid_date(cvvCode);
        request.setMoney(PreferencesUtils.getString(MONEY));
        // The user id sent is the account with its first character dropped, via getVCode.
        request.setSp_userid(getVCode());
        return HttpUtils.getInstance().bindQuickPayApply(request);
    }

    public static Observable<BindQuickPayApplyResponse> bindQuickPay(String bankNumber, String phoneNumber) {
        // Sends empty strings for the code and the validity date.
        return bindQuickPay(bankNumber, phoneNumber, "", "");
    }

    public static void toRechargeEnter(Activity mActivity, BindQuickPayApplyResponse.DataBean response, boolean isBind, String result) {
        // Without a response, only the bind flag is passed; otherwise the bill number, sign and
        // list id go to the screen along with it under SPBILL_NO, SIGN_SN and LIST_ID.
        if (response == null) {
            IntentUtils.toActivity(mActivity, RechargeQuickPayEnterCodeActivity.class, IS_BIND, isBind);
        } else {
            IntentUtils.toPayEnsureActivity(mActivity, RechargeQuickPayEnterCodeActivity.class, new String[]{SPBILL_NO, SIGN_SN, LIST_ID}, new String[]{response.getSpbillno(), response.getSign_sn(), response.getListid()}, IS_BIND, isBind);

        }
    }

    public static void toRechargeEnter(Activity mActivity, BindQuickPayApplyResponse.DataBean response) {
        // Defaults to the bind flow with an empty result string.
        toRechargeEnter(mActivity, response, true, "");
    }

    public static String getVCode() {

        UserInfo userInfo = DaoHelper.getInstance().getUser();

        // Drops the first character of the account, e.g. an account "a123" gives "123"; with no
        // user it returns an empty string.
        return userInfo == null ? "" : userInfo.getAccount().substring(1, userInfo.getAccount().length());
    }

    public static String getCardNumber(String cardNumber) {
        // Inserts a space after each four-digit run that does not end the string, e.g.
        // "1234567890" becomes "1234 5678 90" and "12345678" becomes "1234 5678" with no trailing
        // space.
        String result = cardNumber.replaceAll("\\d{4}(?!$)", "$0 ");

        return result;
    }

}
