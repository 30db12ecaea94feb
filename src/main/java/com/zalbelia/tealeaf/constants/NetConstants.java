/*
 * Names the server endpoints used for network requests, each as a public static final String. Two
 * kinds of value appear. Most are bare method names such as "login" or "getBanner". The rest are
 * complete https addresses, such as the quick-pay group and the H5 page links, and hold the whole
 * address in the constant. Values ending in "/" (GET_ARTICLEBODY_BYID, PRODUCTS_INTRODUCTION,
 * TO_NINE, TO_TURN, FIND_CITY_LIST, FIND_DISTRIC_LIST) are shaped so that text concatenated to
 * them becomes the next path segment. Because the class extends AbsNetConstants, inherited members
 * are reachable through NetConstants as well.
 */
package com.zalbelia.tealeaf.constants;

import com.zero.zeroframe.network.AbsNetConstants;

/**
 * 网络请求的常量
 */
public class NetConstants extends AbsNetConstants{

    /**
     * Bare method name; like most values here it carries no host and no slash.
     */
    public static final String FIND_ALL_TITLE = "findAllTitle";

    //获取可买的商品
    public static final String BUY_PRESELL_PRODUCT = "getPreSaleGoods";

    //获取可买的开售时间商品
    public static final String GOING_TO_START = "getUpcomingPreSaleGoods";
    //预购接口

    public static final String GOODS_APPLY_PURCHASE = "goodsApplyPurchase";

    /**
     * Read counterpart of GOODS_APPLY_PURCHASE, with the same text plus a "get" prefix, so the two
     * must not be swapped.
     */
    public static final String GET_GOODS_APPLY_PURCHASE = "getGoodsApplyPurchase";

    //预购凭证 通用
    public static final String USE_UNUSE = "getUnusedSubscribeTicket";
    /**
     * Bare camelCase method name; letter case is part of the value, so "HistoryConsignment" would
     * be a different name.
     */
    public static final String HISTORY_CONSIGNMENT = "historyConsignment";

    //上柜信息全部 接口
    public static final String MALL = "getOnTradeGoods";

    //申请送货接口

    public static final String OWN_PRODUCT = "getHoldUserGoods";

    /**
     * Bare method name whose text matches the constant name apart from case and underscores.
     */
    public static final String APPLY_GOODS = "applyGoods";

    /**
     * 提货记录接口
     */
    public static final String PICK_UP = "pickUpGoodsRecord";

    /**
     * 仓库列表
     */
    public static final String ADDRESS = "getWarehouseList";


    //自选商品跟进用户名显示已收藏未收藏商品

    public static final String SELF = "getEnshrineOnTradeGoods";


    //获取签名
    public static final String ECODE = "createAliPay";


    //支付宝回调接口
    public static  final String RECV_ALIPAY_URL = "https://server.example/app//recvAliPay";


    //修改用户信息星期
    public static final String UPDATE_USER = "editorUserDetails";

    //修改登录密码
    public static final String UPDATE_PASSWORD = "editorUserPwd";

    //重置密码
    public static final String RESTPASSWORD = "resetPassword";

    //获取邮箱验证码
    public static final String GET_MAIL_CODE = "getMailCerificationCode";

    //修改交易密码
    public static final String UPDATE_TRADING_PWD = "editorTradingPassword";

    //校验交易密码
    public static final String CORRECT_TRADE_PASSWORD = "correctTradePassword";

    //修改邮箱
    public static final String UPDATE_MAIL = "updateMail";

    //零圈同
    public static final String TRADE = "getTradingCenterUserGoods";

    /**
     * Bare method name for SMS verification, separate from the voice endpoint GET_VOICE_CODE.
     */
    public static final String SMS_VERIFY = "smsVerify";

    /**
     * The constant name is mixed case, but its value is still a bare method name like the rest.
     */
    public static final String IsMobileExist = "isMobileExist";

    /**
     * The value text does not follow the constant name, so search by value when tracing which
     * endpoint a request reaches.
     */
    public static final String SALE_BUY = "goodsSubscription";

    //检查版本更新
    public static final String UPDATE = "checkVersion";
	
	
	   //登录
    public static final String LOGIN = "login";

    /**
     * 注册
     */
    public static final String QUICK_REGISTER = "quickRegister";
    /**
     * 获取用户注册的验证码
     */
    public static final String GET_CODE = "getNote";
    /**
     * 获取关联申请海关认证接口
     */
    public static final String GET_RESTRICT = "https://server.example/small/getTopupDeclare";
    /**
     * 获取关联申请海关认证接口
     */
    public static final String LIMIT_THAT = "https://server.example/small/getLimitDeclare";
    /**
     * K线
     */
    public static final String K_LINE = "getCandleStick";
    /**
     * 当日成交记录
     */
    public static final String MAKE_ABARGAIN = "getTodayTradingRecord";
    /**
     * 查询所有寄售行情记录
     */
    public static final String REVOKED_CASH_RECORD = "revokedCashRecord";
    /**
     * 查询历史成交记录
     */
    public static final String HISTORY_MAKE_ABARGAIN_BYUSERNO = "getHistoryTradingRecord";
    /**
     * 未结算记录
     */
    public static final String UNSETTLED = "getTodayAgencyTransaction";
    /**
     * 历史未结算
     */
    public static final String HISTORY_UNSETTLED = "getHistoryAgencyTransaction";
    /**
     * Bare method name; the value starts with "get", not "select" as the constant name does.
     */
    public static final String SELECT_SALE_OF_FIVE = "getSaleOfFive";
    /**
     * 服务协议
     */
    public static final String SERVICE_AGREEMENT = "https://server.example/small/getServiceAgreement";
    /**
     * 获取图片产品介绍地址
     */
    public static final String PRODUCTS_INTRODUCTION = "https://server.example/app//getGoodsDetails/";
    /**
     * 商品交易详情
     */
    public static final String GET_PRODUCT_DETAIL = "getGoodsTradingDetails";

    /**
     * 再也不用提示——欢迎页
     */
    public static final String SHOW_TIP = "showTip";

    /**
     * 获取海关报备关联限额明细表
     */
    public static final String GET_SUBSCRIBE_DETAIL_LIST = "getSubscribeDetailList";
    /**
     * 获取个人预购状态
     */
    public static final String GET_USED_SUBSCRIBE_TICKET = "getUsedSubscribeTicket";
    /**
     * 即时记录
     */
    public static final String REAL_TIME_RECORDS = "realTimeRecords";
    /**
     *注销预购单
     */
    public static final String ANNUL_ENTRUST= "annulEntrust";
    /**
     *奖金积分接口
     */
    public static final String BONUS_POINT_DETAIL="findIntegralByUserNo";
    /**
     *文章中心一级界面
     */
    public static final String CENTER_ACCOUNT="getArticleByType";
    /**
     *一级文章请求接口
     */
    public static final String GET_ARTICLEBODY_BYID="getArticleBodyById/";
    /**
     *推荐好友
     */
    public static final String RECOMMEND="getSuggestedUsers";
    /**
     *查询抽中人
     */
    public static final String FIND_WINNERS="findWinners";
    /**
     *追加奖金订单
     */
    public static final String APPEND_SUB_PAY="applyPurchasePrizeDrawPay";
    /**
     * 最新文章
     */
    public static final String GET_NEW_ARTICLE="getNewArticle";

    /**
     * Start of a group of bare method names with no descriptive comment, where each value is the
     * name sent for the request.
     */
    public static final String GET_QUALIFICATION_PRODUCT_BY_ID="getQualificationProductById";
    public static final String GET_SUPPORT_BANK_LIST="getSupportBankList";
    public static final String GET_SUB_ACCOUNT="getSubAccount";
    public static final String GET_MESSAGE_VERIFY_KEY="getMessageVerifyKey";

    //快捷支付接口
    public static final String QUICK_PAY_APPLY_EXIST_BANKCARD = "https://server.example/appay/quick/quickPay";
    /**
     * Like QUICK_PAY_APPLY_EXIST_BANKCARD, a full https address under the same quick-pay path, so
     * the whole address sits in the constant.
     */
    public static final String QUICK_PAY_CARD_INFO_QUERY = "https://server.example/appay/quick/quickPayCard";
    public static final String QUICK_PAY_APPLY_IN_EXISTENCE_BANKCARD = "https://server.example/appay/quick/quickPayApply";
    public static final String QUICK_PAY_RESEND_SMS = "https://server.example/appay/quick/quickPaySms";
    public static final String QUICK_PAY_QUOTA_SINGLEQUERY = "https://server.example/appay/quick/quickPayQuota";
    /**
     * Its last path segment is longer than the others in the family, and the full address must be
     * kept intact.
     */
    public static final String QUICK_PAY_BANKCARD_TERMINATION = "https://server.example/appay/quick/deleteQuickPayTerminationBankCard";

    /**
     * The two verify addresses use "insert" path names, unlike the quick-pay entries above them.
     */
    public static final String QUICK_PAY_APPLY_VERIFY_SIGN = "https://server.example/appay/quick/insertQuickPayApplyVerify";
    public static final String QUICK_PAY_BANK_PAYMENT_CONFIRMATION = "https://server.example/appay/quick/insertQuickPayVerify";
    /**
     * Despite the QUICK_PAY prefix, this value is a bare method name, not a full address like the
     * rest of the group.
     */
    public static final String QUICK_PAY_SELECT_RECHARGE_RECORD = "getRechargeRecord";
    //提货投资
    public static final String INSPECT_USERINFO = "inspectUserInfo";
    /**
     * Bare method name paired with INSPECT_USERINFO under the same heading.
     */
    public static final String INITIATING_TOPUP = "initiatingTopUp";
//    首页是否推送消息
    public static final String GET_OFFLINE_MESSAGE = "getOffLineMessage";
    /**
     * The value is the plain word "refresh", unlike the camelCase method names elsewhere.
     */
    public static final String FETREFRESH_REFRESH = "refresh";
    /**
     *零钱包微信支付接口
     */
    public static final String CREATE_WX_ORDER="createWxOrder";
    /**
     * 获取零钱包商品购买扫码支付信息
     */
    public static final String GET_PRODUCT_BARCODE="getProductBarcode";
    /**
     * Full https address under the payment path, unlike the neighbouring WeChat entries, which are
     * bare names.
     */
    public static final String CREATE_WX_WFT_ORDER="https://server.example/appay/createSwiftpassPay";
    /**
     * 零钱包微信兑换码兑换
     */
    public static final String REDEEM_VOUCHER="redeemVoucher";
    /**
     * Bare method name with no descriptive comment.
     */
    public static final String GET_BANNER="getBanner";
    /**
     * The value joins two record kinds with "Or" inside one method name.
     */
    public static final String OBTAIN_CASH_RECORDER_HISTORY="obtainCashRecordOrHistory";
    /**
     * 商家通支付上传图片
     */
    public static final String MERCHANT_PAYMENT = "merchantPayment";
    /**
     * 获取奖励
     */
    public static final String GET_RECOMMEND_GIFT_COUPON_BY_USER_NO = "getRecommendGiftCouponByUserNo";
    /**
     * 实名认证
     */
    public static final String CARDAUTH = "cardAuth";
    /**
     * 获取银行卡列表
     */
    public static final String FIND_BANK_CARD = "findAllBankAccountByUserNo";
    /**
     * 添加银行卡+身份证
     */
    public static final String ADD_BANK_ACC = "addBankAcc";
    /**
     * 获取默认的银行卡
     */
    public static final String GETDEFAULTCARD = "getDefaultBankAccount";
    /**
     * 获取联系人列表
     */
    public static final String FIND_CONTACT_PERSON ="findAllContactPersonByUserNo";
    /**
     * 删除联系人
     */
    public static final String DEL_CONTACT_PERSON ="delContactPerson";
    /**
     * 修改联系人
     */
    public static final String EDIT_CONTACT_PERSON ="editContactPerson";
    /**
     * 设置默认银行卡
     */
    public static final String SET_DEFAULT_BANK_ACCOUNT = "setDefaultBankAccount";
    /**
     * 删除银行卡
     */
    public static final String DEL_BANK_ACC ="delBankAcc";
    /**
     * 编辑银行卡
     */
    public static final String EDIT_BANK_ACC ="editBankAcc";
    /**
     *   添加联系人
     */
    public static final String ADD_CONTACT_PERSON = "addContactPerson";
    /**
     * 钱包完善信息
     */
    public static final String EDIT_USER_DETAILS = "userDetailsImprovement";
    /**
     * 查询微信支付到账时间接口getTopupRecord
     */
    public static final String GET_RECHARGE_RECORD = "getTopupRecord";
    /**
     * 绑定手机号接口
     */
    public static final String CHANGE_MOBLIE="changeMobile";
    /**
     * 钱包收藏接口
     */
    public static final String  ENSHRINE = "enshrine";
    /**
     * 点击图片跳转H5页面
     */
    public static final String TO_NINE="https://server.example/small/toNine/";
    /**
     * Ends with a slash like TO_NINE, so an appended value becomes the next path segment.
     */
    public static final String TO_TURN="https://server.example/small/toTurn/";
    /**
     * Has no trailing slash, unlike TO_NINE and TO_TURN, so it is a complete path on its own.
     */
    public static final String TO_RULE="https://server.example/small/toRule";
    /**
     * Complete path with no trailing slash, the same as TO_RULE.
     */
    public static final String TO_RULE_TURN="https://server.example/small/toRuleTurn";
    /**
     * 快捷提货（店铺列表）
     */
    public static final String GET_INSTANT_RECORD="getInstantRecord";
    /**
     * The province list takes no path suffix, whereas the city and district entries below end with
     * a slash.
     */
    public static final String FIND_PROVINCE_LIST = "findProvinceList";
    /**
     * Ends with "/", so appending a value such as "12" gives "findCityListByProvinceId/12".
     */
    public static final String FIND_CITY_LIST = "findCityListByProvinceId/";
    /**
     * Follows the same trailing-slash pattern as FIND_CITY_LIST.
     */
    public static final String FIND_DISTRIC_LIST = "findDistricListByCityId/";
    /**
     * Voice-verification variant of ADD_BANK_ACC, and its value text differs so that each constant
     * names its own endpoint.
     */
    public static final String ADD_BANK_VOCIE_ACC = "addBankAccForVoice";
    /**
     * Bare method name in the same bank-account group as ADD_BANK_VOCIE_ACC.
     */
    public static final String ADD_BANK_ACC_VERIFY = "addBankAccVerify";
    public static final String GET_VOICE_CODE = "getVoiceVerify";
    /**
     * 第三方像绑定渠道提交扣款金额
     */
    public static final String THIRD_OUT_AMOUNT = "thirdOutAmount";
    /**
     * 委托全站 委托买入量和委托单价
     */
    public static final String ENTRUST_BUY_QUANTITY_ANDUNITPRICE="entrustBuyQuantityAndUnitPrice";
    /**
     * 委托全站卖出量和单价
     */
    public static final String ENTRUST_SELL_QUANTITY_ANDUNITPRICE="entrustSellQuantityAndUnitPrice";
    /**
     *  后台上传崩溃日志
     */
    public static final String UPLOAD_CRASH = "exception";

    /**
     *  上传文件
     */
    public static final String UPLOAD_FILE = "uploadfile";

    /**
     * 委托管理
     */
    public static final String ENTRUST ="entrust";
    /**
     * 寄售
     */
    public static final String CONSIGNMENT ="consignment";
    /**
     * 撤销寄售
     */
    public static final String REVOKE_CONSIGNMENT ="revokeConsignment";
}
