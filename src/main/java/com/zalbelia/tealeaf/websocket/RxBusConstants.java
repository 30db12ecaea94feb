/*
 * Tag strings shared by RxBus posters and subscribers. An event reaches a subscriber only when
 * both sides use the same tag, so a changed value must change on both sides. JsonManager posts
 * with the first three.
 */
package com.zalbelia.tealeaf.websocket;

public class RxBusConstants {
    //重新登陆，清空信息
    public static final String TAG_RE_LOGIN = "tag_re_login";

    //显示自选栏信息
    public static final String TAG_TEA_LIST = "tag_tea_list";

    //刷新账户信息资金
    public static final String TAG_USER_MONEY = "tag_user_money";


    public static final String TAG_TO_MARKET = "tag_to_market";

    /**
     * The tag value differs from the constant's name; subscribers match on the value.
     */
    public static final String TAG_CHOOSE_BANK = "tag_funds_to_page";
    public static final java.lang.String PICK_ID = "PICK_ID";
    public static final String TAG_FUNDS_TO_REFRESH_BANK = "tag_funds_to_refresh_bank";

    public static final String TAG_CHOOSE_BANK_RECHARGE = "tag_choose_bank_recharge";
    public static final String TAG_CHOOSE_BANK_WITHDRAW = "tag_choose_bank_withdraw";

    public static final String TAG_REFRESH_PHOTO="tag_refresh_photo";

    public static final String TAG_REFRESH_PURCHASE_TOTAL_MONEY="tag_refresh_purchase_total_money";

    public static final String TAG_COLLECT_LIST="TAG_COLLECT_LIST";

    public static final String TAG_REFRESH_BUY_SELL_ONE="tag_refresh_buy_sell_one";
}
