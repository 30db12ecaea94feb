/*
 * Collects app-wide constants as public static fields: string keys that tag extras, flags and
 * screen origins; two-character status codes such as "01" and "02"; integer message, request and
 * socket codes; and a few mutable fields that hold shared state in memory. The final primitive and
 * literal string fields are compile-time constants. ENVIROMENT_DIR_CACHE is different: it is
 * computed once, when the class is first initialised, by appending "tealeaf" to the external
 * storage directory path. The non-final fields (curImageId, firstCorrectPwdMills, isRunning,
 * SOCKET_CONNECT_AMOUNT, IS_TIP_SHOW, isNotEditPwd, encryptPwd and the others without final) are
 * ordinary static state. Whatever one caller writes is what every later reader sees, and all of it
 * returns to its initial value when the process restarts.
 */
package com.zalbelia.tealeaf.constants;

import android.os.Environment;

import java.io.File;

/**
 * Every member is static, so values are read as Constants.NAME and no instance is needed.
 */
public class Constants {
    /**
     * 当前市场VIEW类型
     */
    public static int curImageId = 0;
    /**
     * 全部市场
     */
    public static final String allMarket = "全部";
    /**
     * 2015茶市年 请留意，一定要与市场的名字一致，否则会无法显示指定的折线图
     */
    public static final String twoThousandFifteen = "2015";
    /**
     * 2016茶市年
     */
    public static final String twoThousandSix = "2016";
    /**
     * Year key for the 2017 market, written as a four-digit string in the same form as the 2015
     * and 2016 keys above it.
     */
    public static final String twoThousandSeven = "2017";
    /**
     * 首次输入正确交易密码使用的毫秒值
     */
    public static long firstCorrectPwdMills = 0;
    /**
     * It has no initialiser, so it starts as false under Java's default for boolean fields and
     * stays false until some code sets it.
     */
    public static boolean isRunning;


    /**
     * 历史寄售
     */
    public static final String HISTORY_SALE = "HistoryConsignmentInfo";
    /**
     * 每页返回条数
     */
    public static final String TOTAL = "total";

    /**
     * 缓存路径根目录
     */
    public static final String ENVIROMENT_DIR_CACHE = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "tealeaf";

    /**
     * A key string that lookups match on by its text, so renaming the constant is harmless but
     * changing the text orphans anything stored or passed under the old text.
     */
    public static final String FIRST_TEA_DETAILS = "first_Tea_Details";
    /**
     * Key string like FIRST_TEA_DETAILS, and the same rule about editing its text applies.
     */
    public static final String BANK_RECHARGE_DATA = "bank_recharge_data";

    /**
     * 借口返回的状态码， 成功
     */
    public static final int CODE_SUCCSESS = 200;
    /**
     * 借口返回的状态码，没数据
     */
    public static final int CODE_NOTDATA = 500;
    /**
     * Result code kept distinct from CODE_SUCCSESS (200) and CODE_NOTDATA (500), because two equal
     * values could not both appear as case labels in one switch, which Java rejects at compile
     * time.
     */
    public static final int NO_CON_DATA = 203;
    /**
     * 倒计时结束？
     */
    public static final int COUNT_DOWN_COMPLETED = 199;
    /**
     * 交易密码校验状态
     */
    public static final int TRADE_PWD_CHECKING = 197;
    /**
     * The trade password codes run from 197 down to 193 in steps of one, next to AUTO_BANNER (198)
     * and COUNT_DOWN_COMPLETED (199), so 193 to 199 is one occupied block and any new code must
     * fall outside it.
     */
    public static final int TRADE_PWD_CORRECT = 196;
    public static final int TRADE_PWD_DIALOG_DISSMISS = 195;
    public static final int TRADE_PWD_FALSE = 194;
    /**
     * Lowest code of the trade password block; no other int constant in this class uses 192.
     */
    public static final int TRADE_PWD_RESET = 193;
    /**
     * Socket codes occupy 90000 to 90003 (relogin, user money, tea list, single login), while
     * SOCKET_SEND_TEA_LIST uses 10001, outside that block.
     */
    public static final int SOCKET_TEA_LIST = 90002;
    /**
     * socket重新连接
     */
    public static final int SOCKET_RELOGIN = 90000;
    /**
     * socket用户登入连接
     */
    public static final int SOCKET_SINGLE_LOGIN = 90003;
    /**
     * socket用户资金连接
     */
    public static final int SOCKET_USER_MONEY = 90001;
    /**
     * socket发送指令连接
     */
    public static final int SOCKET_SEND_TEA_LIST = 10001;
    /**
     * K线图大小
     */
    public static final String KCHART_HEIGHT = "kchart_height";
    /**
     * 跟行情
     */
    public static final String Market_TYPE = "market_type";
    /**
     * 获取邮箱
     */
    public static final int GET_EMAIL = 1000;
    /**
     * 获取快捷激活验证码
     */
    public static final int GET_VERIFY_PHONE = 2000;
    /**
     * 获取充值单号
     */
    public static final int GET_RECHANRGE_CODE = 3000;
    /**
     * Fourth member of the thousands series with GET_EMAIL (1000), GET_VERIFY_PHONE (2000) and
     * GET_RECHANRGE_CODE (3000).
     */
    public static final int GRT_BANK_CARD_CORO = 9000;
    /**
     * Opens the run 3333 to 3338 shared with the recommend flags and the change codes below, and
     * each value in that run appears once.
     */
    public static final int FLAG_RECOMMENDED = 3333;
    /**
     * 推荐码优惠  未使用
     */
    public static final int FLAG_RECOMMEND_NOT_USE = 3334;
    /**
     * 推荐码优惠   已使用
     */
    public static final int FLAG_RECOMMEND_USED = 3335;
    /**
     * 推荐码优惠   已中奖
     */
    public static final int FLAG_RECOMMEND_VALID = 3336;
    /**
     * 领取零钱包推荐码优惠券
     */
    public static final int CHANGE_GET = 3337;
    /**
     * 领取零钱包兑换记录
     */
    public static final int CHANGE_RECORD = 3338;

    /**
     * 未使用优惠券
     */
    public static final String UNUSED = "01";
    /**
     * 已使用优惠券
     */
    public static final String USED = "02";
    /**
     * 已过期优惠券
     */
    public static final String INVALID = "02";
    /**
     * 从这个入口进入H5
     */
    public static final String FROM_MAIN_HOME = "from_main_home";
    /**
     * 全部订购单
     */
    public static final String ALL = "01";
    /**
     * Several status strings share "01" (ALL, APPLYED, AWAITING, NOT_SETTLED, UNUSED and others),
     * so a code is read correctly only together with the list or field it came from. For example,
     * ALL.equals(AWAITING) returns true.
     */
    public static final String APPLYED = "01";
    /**
     * 待付款
     */
    public static final String AWAITING = "01";
    /**
     * 已付款
     */
    public static final String PAID = "03";
    /**
     * 待支付
     */
    public static final String NOT_PAID="02";
    /**
     * 待结算
     */
    public static final String NOT_SETTLED = "01";
    /**
     * 已结算
     */
    public static final String SETTLED = "02";
    /**
     * 已中奖
     */
    public static final String WON = "03";
    /**
     * 已退款
     */
    public static final String ALREADY_REFUND = "03";
    /**
     * 自选商品
     */
    public static final String OWNER_PICK = "01";
    /**
     * 拼购商品
     */
    public static final String EMAIL_PICK = "02";
    /**
     * 快捷支付卡
     */
    public static final String QUICK_PAY_CARD = "04";
    /**
     * 从这里进来获取误自选商品的ID
     */
    public static final String FROM_HISTORY_GOODS = "from_history_owner_goods";
    /**
     * 自选商品的ID
     */
    public static final String GOODS_ID = "goods_id";
    /**
     * fragment切换的Flag
     */
    public static final String TO_MAIN_FRAGMENT = "to_main_fragment";
    /**
     * 扫一扫之后的fragment切换标识
     */
    public static final String WITCH_FUNDS_FRAGMENT = "witch_funds_fragment";
    /**
     * An int constant among string keys, and its value 1 is also the value of BUY_IN.
     */
    public static final int TO_WITHDRAW_FRAGMENT = 1;
    /**
     * 电子告示
     */
    public static final String TEA_LIST = "01";
    /**
     * 上柜信息
     */
    public static final String MARKET_LIST = "03";
    /**
     * 最新动态
     */
    public static final String LATEST_TYPE = "06";
    /**
     * 系统商品
     */
    public static final String SYSTEM_TYPE = "05";
    /**
     * 行业资讯
     */
    public static final String INDUSTRY_INFORMATION_TYPE = "07";
    /**
     * 里面有三个直接跳ＷＥＢ界面的地址，１、联系我们２、者帮助中心３、服务协议
     */
    public static final String WEB_TYPE = "web_type";
    /**
     * Companion key to WEB_TYPE; both are plain key strings, and their texts differ so the two
     * entries do not overwrite each other.
     */
    public static final String WEB_URL = "web_url";
    /**
     * 自选商品的type
     */
    public static final String ANNOUNCE_TYPE = "announce_type";
    /**
     * 从茶市（Tea）进来
     */
    public static final String FROM_TEA_LIST = "from_tea_list";
    /**
     * 市场是否开盘
     */
    public static final String MARKET_LIST_TYPE = "01";
    /**
     * 预售
     */
    public static final String PRE_SELL_TYPE = "04";
    /**
     * 停售
     */
    public static final String STOP_SELL_TYPE = "03";
    /**
     * 自选商品
     */
    public static final String PICKUP_GOODS_TYPE = "02";
    /**
     * 从自选商品进来标示
     */
    public static final String FROM_TEA_LIST_PICK_GOOD = "2";
    /**
     * 从停售商品进来标示
     */
    public static final String FROM_TEA_LIST_STOP = "3";
    /**
     * 从系统商品进来标示
     */
    public static final String FROM_TEA_LIST_SYSTEM = "5";
    /**
     * 从茶市进来标示
     */
    public static final String FROM_TEA_LIST_TEA = "6";
    /**
     * 从企业商城进来标示
     */
    public static final String FROM_TEA_LIST_ACCOUNT = "4";
    /**
     * 从企业商城进来标示
     */
    public static final String FROM_TEA_LIST_COM = "7";
    /**
     * 从店铺进来标示
     */
    public static final String FROM_TEA_LIST_SHOP = "1";
    /**
     * 行情
     */
    public static final String FROM_TEA_LIST_FRAGMENT = "from_tea_list_fragment";
    /**
     * Origin key beside FROM_TEA_LIST_FRAGMENT; the two texts differ only in "list" versus
     * "market".
     */
    public static final String FROM_TEA_MARKET_FRAGMENT = "from_tea_market_fragment";
    /**
     * 茶市
     */
    public static final String FROM_TEA_LIST_PIC = "from_tea_list_pic";
    /**
     * 即时记录，未结算进来的标示
     */
    public static final String FROM_PICK_GOODS = "from_pick_owner_goods";
    /**
     * 即时记录，自选商品进来的标示
     */
    public static final String FROM_OWNER_GOODS = "from_owner_goods";
    /**
     * Differs from FROM_OWNER_GOODS only by the "_activity" suffix, so the full text must be
     * matched.
     */
    public static final String FROM_OWNER_GOODS_ACTIVITY = "from_owner_goods_activity";
    /**
     * K线
     */
    public static final String KCHART_IS_FULLSCREEN = "kchart_is_fullscreen";
    /**
     * Key string whose text is its own name in lower case, as with most keys in this class.
     */
    public static final String LOGIN_SWITCH = "login_switch";
    /**
     * 上一页的地址
     */
    public static final String MAKE_ABARGAIN_INFO = "make_abargain_info";//从待结算进入商品详情

    /**
     * Shares the 193 to 199 block with the trade password codes and COUNT_DOWN_COMPLETED.
     */
    public static final int AUTO_BANNER = 198;
    /**
     * 从用户注册界面获取信息的Fregment--id
     */
    public static final String REGISTER_UID = "register_uid";

    /**
     * 充值typeStr
     */
    public static final String TO_BANKCARD = "to_bankcard";
    /**
     * 提现
     */
    public static final String TO_RECHARGE = "to_recharge";
    /**
     * 茶汇购进
     */
    public static final String TO_SHENGOU = "to_shengou";
    /**
     * 分享邀请
     */
    public static final String TO_SHARE_INVITE = "to_share_invite";
    /**
     * 购卡邀请
     */
    public static final String TO_PURCHASE_INVITE = "to_purchase_invite";
    /**
     * 提现查询
     */
    public static final String TO_DRAW_RECORDER = "to_draw_recorder";
    /**
     * 首次点击进入到购买卖出界面
     */
    public static final String FLAG_TO_BUY_SELL_ACTIVITY = "flag_to_buy_sell_activity";
    /**
     * 进入茶详情界面的标识
     */
    public static final String FLAG_TO_TEA_DETAILS_ACTIVITY = "flag_to_tea_details_activity";
    /**
     * 从地址管理获取地址信息回传至Fragment
     */
    public static final String ADDRESS_INFO = "id";
    /**
     * 想全部、待付款、待收获传输数据的键
     */
    public static final String TYPE_PICK = "type_pick";
    /**
     * 任务管理接口 ——PRO，接口，参数
     */
    public static final String OWN_PRODUCT_INFO = "own_product_info";
    /**
     * 茶汇规则的显示码
     */
    public static final String INDEX = "index";
    /**
     * Mutable counter starting at 0; because it is not final, it keeps whatever value was last
     * assigned for the life of the process.
     */
    public static int SOCKET_CONNECT_AMOUNT = 0;
    /**
     * Not final despite its upper-case name, and its text equals its own name.
     */
    public static String IN_OUT_FLAG = "IN_OUT_FLAG";
    /**
     * 首次首页点击购买，卖出，存入，提取dialog显示标示
     */
    public static final String BUY_IN_OUT = "first_Tea_buyinbuyout";
    /**
     * 存入
     */
    public static final int BUY_IN = 1;
    /**
     * 提取
     */
    public static final int BUY_OUT = 2;
    /**
     * 买入标示
     */
    public static final String BUY_IN_TAG = "01";
    /**
     * 进入Activit中的Tab
     */
    public static final String TYPE = "type";
    /**
     * 茶市－查看详情与寄售流水
     */
    public static final String TEA_ID = "tea_product_id";
    /**
     * 卖出
     */
    public static final String SELL_OUT_TAG = "02";
    /**
     * 最后一次 停售中  的Key
     */
    public static final String SALE_ITEM = "sale_item";
    /**
     * 消息弹框
     */
    public static boolean IS_TIP_SHOW = true;
    /**
     * 寄售的requestcode
     */
    public static int CONSIGNMENT_REQUEST_CODE = 11;
    /**
     * 寄售的resultcode
     */
    public static int CONSIGNMENT_RESULT_CODE = 12;
    /**
     * 首页餐包网页版的tag
     */
    public static final String TAG_INVITE = "tag_invite";
    /**
     * 零钱包，综合产品详情界面传参
     */
    public static final String GET_PRODUCT_DETAIL_INFO = "get_product_detail_info";
    /**
     * 是否可以将密码到归到为空
     */
    public static boolean isNotEditPwd = false;
    /**
     * 最近一次验证正确的交易密码密文, 5分钟内免输入时交给回调; 只在内存中
     */
    public static String encryptPwd;
    /**
     * 密码返回的时间间隔（现在设置的是5分钟）
     */
    public static final long NOT_EDIT_PWD_TIME = 5 * 60 * 1000;
    /**
     * 从企业交易进入首页投资的key
     */
    public static final String FROM_MAIN_HOME_TEXTVIEW = "from_main_home_textview";
    /**
     * 修改地址tag
     */
    public static int ADDRESS = 111;
    /**
     * 售卖界面传的key
     */
    public static final String BAR_CODE_TYPE = "bar_code_type";//扫一扫标识
    /**
     * The key text is camelCase, unlike the snake_case keys around it, so it must be copied
     * exactly when the value is read back.
     */
    public static final String MARKET_YEAR = "marketYear";//年份,市场需要先判断年份
    /**
     * Shares the "bar_code_" prefix with BAR_CODE_TYPE, but the two keys address separate entries.
     */
    public static final String BAR_CODE_ID = "bar_code_id";//扫一扫获取的ip

    /**
     * Reuses "02", which is also the value of USED, NOT_PAID, PICKUP_GOODS_TYPE and SELL_OUT_TAG
     * among others, so it is told apart only by where it is compared.
     */
    public static final String  OWNER_LIST = "02";
}
