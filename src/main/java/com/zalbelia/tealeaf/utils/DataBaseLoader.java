/*
 * Holds one greenDAO DaoSession for the app. init opens tealeaf.db through DaoMaster.DevOpenHelper
 * with BaseApplication.APPLICATION as context, and the getters return that session or a new
 * AsyncSession started from it.
 */
package com.zalbelia.tealeaf.utils;

import com.zalbelia.tealeaf.DaoMaster;
import com.zalbelia.tealeaf.DaoSession;
import com.zalbelia.tealeaf.base.BaseApplication;

import de.greenrobot.dao.async.AsyncSession;

/**
 * 打开数据库, 提供全局的 DaoSession 和 AsyncSession
 */
public class DataBaseLoader {
    private static final String DB_NAME = "tealeaf.db";
    private static DaoSession daoSession;

    public static void init() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.APPLICATION, DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Before init, daoSession is null, so this call throws NullPointerException and getDaoSession
     * returns null.
     */
    public static AsyncSession getAsyncSession() {
        return daoSession.startAsyncSession();
    }
}
