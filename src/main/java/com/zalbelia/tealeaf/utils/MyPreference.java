/*
 * Process-wide wrapper over two private SharedPreferences files: "UserInfo" for ordinary values
 * and "AppFixed" for values that rarely change. init(Context) must run before getIntance, which
 * otherwise throws. After that, the save methods write synchronously through commit and return its
 * success flag, and the read methods return "", 0 or false for absent keys. The nested Key class
 * gathers the key names callers pass in, plus a few mutable static fields.
 */
package com.zalbelia.tealeaf.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {

    /**
     * Backs the UnChanged methods and is a separate file from mPreferences, so the two key sets
     * never share storage.
     */
    private SharedPreferences mAppUnChangedPre;
    private SharedPreferences mPreferences;
    public static final String USER_NAME_PRE = "UserInfo";
    public static final String APP_UNCHANGED_PRE = "AppFixed";
    private static MyPreference mIntance;

    /**
     * Private, so the only instance comes from init; both files are opened in private mode.
     */
    private MyPreference(Context ctx) {
        if (mPreferences == null) {
            mPreferences = ctx.getSharedPreferences(USER_NAME_PRE, Context.MODE_PRIVATE);
        }
        if (mAppUnChangedPre == null) {
            mAppUnChangedPre = ctx.getSharedPreferences(APP_UNCHANGED_PRE, Context.MODE_PRIVATE);
        }
    }

    /**
     * Creates the singleton only once; later calls, even with another Context, keep the first
     * instance. Locking on the shared string constant means concurrent first calls still create a
     * single object.
     */
    public static void init(Context ctx) {
        synchronized (USER_NAME_PRE) {
            if (mIntance == null) {
                mIntance = new MyPreference(ctx);
            }
        }
    }

    /**
     * Throws IllegalArgumentException instead of returning null when init hasn't run, so misuse
     * fails at the call site.
     */
    public static MyPreference getIntance() {
        if (mIntance == null) {
            throw new IllegalArgumentException("please invoke init(Context) before used");
        }
        return mIntance;
    }

    public boolean saveString(String key, String value) {
        // commit writes on the calling thread and returns false if the write fails. Each save is
        // its own edit, so several saves in a row are not applied together.
        return mPreferences.edit().putString(key, value).commit();
    }

    public boolean saveBoolean(String key, boolean value) {
        return mPreferences.edit().putBoolean(key, value).commit();
    }

    public boolean saveInt(String key, int value) {
        return mPreferences.edit().putInt(key, value).commit();
    }

    public String readString(String key) {
        // Missing keys read as the empty string, so a stored "" can't be told apart from an absent
        // key.
        return mPreferences.getString(key, "");
    }

    public boolean readBoolean(String key) {
        // A missing key reads as false.
        return readBoolean(key, false);
    }

    public int readInt(String key) {
        // A missing key reads as 0.
        return mPreferences.getInt(key, 0);
    }

    public boolean readBoolean(String key, boolean value) {
        return mPreferences.getBoolean(key, value);
    }

    /**
     * 一些不需要常改的字段，比如常规文本等
     */
    public boolean saveUnChangedString(String key, String value) {
        return mAppUnChangedPre.edit().putString(key, value).commit();
    }

    public boolean saveUnChangedBoolean(String key, boolean value) {
        return mAppUnChangedPre.edit().putBoolean(key, value).commit();
    }

    public String readUnChangedString(String key) {
        return mAppUnChangedPre.getString(key, "");
    }

    public boolean readUnChangedBoolean(String key) {
        return readUnChangedBoolean(key, false);
    }

    public boolean readUnChangedBoolean(String key, boolean value) {
        return mAppUnChangedPre.getBoolean(key, value);
    }

    /**
     * String constants are the key names used with both preference files. buyytip, photographpath
     * and sheariamgepath are mutable statics, not key names, and as fields they live only in
     * process memory.
     */
    public static class Key {
        public static boolean buyytip = false;
        public static String photographpath;
        public static String sheariamgepath = null;
        public static final String VOLUME_BAR_HEIGHT = "volumeBarHeight";
        public static final String USEABLE = "useable";
        public static final String FREEZE = "freeze";
        public static final String REGISTERMOBILEPHONE = "registerMonilePhone";// 注册手机号
        public static final String REGISTERIDENTITYCARDIN = "registerIdentityCardIN";// 身份证正面
        public static final String REGISTERIDENTITYCARDOFF = "registerIdentityCardOFF";
        public static final String SAVECARDHOLDER = "mSaveCardholder";// 入款办卡持卡人
        public static final String BANKCARDON = "bankcardon";// 办卡银行账号正面
        public static final String BANKCARDOFF = "bankcardoff";// 办卡银行账号背面
        public static final String BANKNAME = "bankName";// 办卡银行名称
        public static final String BANKACCOUNT = "bankAccount";// 办卡银行账号
        public static final String BANKADDRESS = "BankAddress";// 办卡银行 开户行
        public static final String REGISTEREDBRANCHNAME = "registeredBranchName";// 继续分支行名
        public static final String MESSAGECODE = "MessageCode";
        public static final String EMERGENCYCONTACT = "mEmergencyContact";// 紧急联系人
        public static final String EMERGENCYCONTACTPHONE = "mEmergencyContactPhone";// 联系电话
        public static final String TYPERGANIZATION = "organization";
        public static final String POTIDCARD = "POtIDcard";
        public static final String INPUT_NAME = "input_name";
        public static final String INPUT_NUM = "input_num";
        public static final String INPUT_EMAIL = "input_email";
        public static final String IMPUT_PERSON = "imput_person";
        public static final String ADDRESS = "address";
        public static final String SHOW_ADDRESS = "show_address";
        public static final String PROVINCE_ID = "provinceId";
        public static final String CITY_ID = "cityId";
        public static final String DISTRICT_ID = "districtId";
        public static final String HAS_BOOTED = "hasBooted";// 程序是否第一次进入

        public static final String USERLOGINPWD = "userLoginPWd";// 用户登录密码等活信息
        public static final String MENBERINFO = "menberInfo";// 用户登完录后后的所有信息等
        public static final String MSGCODE = "MsgCode";// 验证码

        public static final String POSITION = "position";
        public static final String RESTART_TIME = "restartTime"; // 最后被杀进程的时间
        public static final String LOG = "log";// 日志

        public static final String USER_NO = "userNo";// 唯一码
        public static final String PRODUCT_ID = "product_id";// 激活码
        public static final String SOFT_ID = "softID";// 软件识别码
        public static final String DEVICE_ID = "deviceID";// 唯一设备码

        public static final String START_IMG = "startImg";// 开机图片
        public static final String IS_SHOW_IMG = "isShowImg"; // 是否显示开机图片
        public static final String BANK_TYPE = "bank_type"; // 银行类型
        public static final String BANK_ID = "bank_id"; // 银行卡卡号
    }

}
