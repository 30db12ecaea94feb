/*
 * Holds the key strings for values saved in SharedPreferences, plus a few non-final static fields
 * that keep values in memory only. A stored value is found again only when the same key text is
 * used to write and to read it. Key texts must therefore stay unique and unchanged.
 */
package com.zalbelia.tealeaf.constants;

/**
 * SharedPreferences 的存储K
 */
public class PreferenceKey {

    /**
     * Not a key but a mutable static field, null until assigned and kept only for the life of the
     * process.
     */
    public static String photographpath;
    /**
     * Same kind of in-memory field as photographpath, also null until assigned.
     */
    public static String sheariamgepath;
    /**
     * 用户是否开启手势密码
     */
    public static boolean buyytip = false;
    /**
     * Key string in lower snake case, like most keys here.
     */
    public static final String BANK_TYPE = "bank_type";
    /**
     * 第一次启动
     */
    public static final String HAS_BOOTED = "hasBooted";
    /**
     *用户登录时的信息 、收藏操作使用
     */
    public static final String REGISTER_ID = "id";
    public static final String BANK_ID = "bank_id";
    /**
     * The key text is camelCase "userNo" and must be matched with that exact case.
     */
    public static final String USER_NO = "userNo";
    /**
     * 用户可用余额
     */
    public static final String USEABLE = "useable";
    public static final String PRODUCT_ID = "product_id";
    /**
     * 邀请会员信息接口———（会员编码、用户名字、认证信息）
     */
    public static final String INPUT_NUM="input_num";
    public static final String INPUT_NAME="input_name";
    /**
     * Belongs with INPUT_NUM and INPUT_NAME as part of the same member-information group.
     */
    public static final String ID_NUMBER="id_number";
    /**
     * 微信回调重启的时间值
     */
    public static final String  RESTART_TIME="restartTime";

    /**
     *是否显示红包
     */
    public static final String  IS_TRADE="is_trade";
    /**
     * 冻结资金值
     */
    public static final String FREEZE="freeze";
//初始化是否显示手势
    public static final String LOG = "log";//登入
    /**
     * 快捷支付类型
     */
    public static final String BANKCARDON = "bankcardon";//银行卡种类
    /**
     * Pairs with BANKCARDON, and the two texts differ only in the on/off ending.
     */
    public static final String BANKCARDOFF = "bankcardoff";//快捷卡种类
    public static final String SHOW_ADDRESS = "show_address";
    /**
     * Key text "address", separate from the "show_address" key above it.
     */
    public static final String ADDRESS = "address";//地址
    /**
     * 省、市、区的ID
     */
    public static final String PROVINCE_ID = "provinceId";
    public static final String CITY_ID = "cityId";
    /**
     * Last of the three location keys, alongside PROVINCE_ID and CITY_ID.
     */
    public static final String DISTRICT_ID = "districtId";

    public static final String START_IMG="startImg";
    public static final String IS_SHOW_IMG="isShowImg";
    /**
     * These key texts mix camelCase and capitals, for example "deviceID", and case is significant
     * when reading them back.
     */
    public static final String DEVICE_ID="deviceID";
    public static final String SOFT_ID="softID";
    /**
     * The value "MessageId" differs from the constant name MSGCODE, so search by value to find
     * stored entries.
     */
    public static final String MSGCODE = "MessageId";
    public static final String MESSAGECODE = "VerificationCode";
    public static final String INPUT_EMAIL = "input_email";

    /**
     * 组织机构代码
     */
    public static final String TYPERGANIZATION="organization";
    /**
     *法人代表身份证
     */
    public static final String POTIDCARD="POtIDcard";
    /**
     * 法人姓名
     */
    public static final String IMPUT_PERSON="imput_person";

    /**
     * 注册人登录账号
     */
    public static final String ACCOUNT="account";

    /**
     * 登录密码
     */
    public static final String USERLOGINPWD="userLoginPWd";

    /**
     * 企业名称
     */
    public static final String UNIT="unit";
//挂失
    public static final String MENBERINFO="menberInfo";
    //手势密码的坐标
    public static final String POSITION = "position";
    //交易密码
    public static final String TRADE_PWD = "trade_pwd";
    //银行名字
    public static final String BANKNAME = "bankName";
    //用户注册时手机号
    public static final String REGISTER_MOBILE_PHONE = "registerMonilePhone";
    public static final String BANKACCOUNT = "bankAccount";

    //个人注册号
    public static final String REGISTERIDENTITYCARDIN = "registerIdentityCardIN";
    //企业注册号
    public static final String REGISTERIDENTITYCARDOFF= "registerIdentityCardOFF";
    //客服
    public static final String REGISTERSERVICE = "registerService";
    //客服电话
    public static final String REGISTERSERVICEPHONE = "registerServicePhone";
    //注册网点名字

    public static final String REGISTEREDBRANCHNAME = "registeredBranchName";
    //注册网点地址

    public static final String BANKADDRESS = "BankAddress";

    //银行卡持卡人，
    public static final String  SAVECARDHOLDER = "mSaveCardholder";
    //银行卡持卡人电话号码
    public static final String  EMERGENCYCONTACTPHONE = "mEmergencyContactPhone";
    //银行卡持卡人
    public static final String  EMERGENCYCONTACT = "mEmergencyContact";
    /**
     * 首页点击自选商品退回后（进入首页）停留在自选商品界面（编号）
     */
    public static final String  PICKGOOD = "pickgood";
    /**
     * 首页点击全部退回后（进入首页）停留在交易中心界面（编号）
     */
    public static final String  PICKGOODID = "pickgoodId";

    public static final String  FLOAT_WINDOW_X = "float_window_x";
    /**
     * Pairs with FLOAT_WINDOW_X as the two coordinates of one position.
     */
    public static final String  FLOAT_WINDOW_Y = "float_window_y";
    /**
     * camelCase key text, unlike the snake_case window keys beside it.
     */
    public static final String  VOLUME_BAR_HEIGHT = "volumeBarHeight";
}
