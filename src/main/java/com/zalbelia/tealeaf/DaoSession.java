/*
 * Builds the per-session greenDAO data access objects for user info and offline messages from
 * shared configs, and registers each one by its entity class. The constructor clones each shared
 * DaoConfig so that the identity scope set up here belongs to this session alone, applies the
 * requested scope type, then creates and registers both DAOs. clear() empties both identity
 * caches.
 */
package com.zalbelia.tealeaf;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * 管理所有 DAO 对象。
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig offLineMessageInfoDaoConfig;

    private final UserInfoDao userInfoDao;
    private final OffLineMessageInfoDao offLineMessageInfoDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map entry must exist; a missing one makes get return null and the clone call throw
        // NullPointerException.
        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);
        offLineMessageInfoDaoConfig = daoConfigMap.get(OffLineMessageInfoDao.class).clone();
        offLineMessageInfoDaoConfig.initIdentityScope(type);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        offLineMessageInfoDao = new OffLineMessageInfoDao(offLineMessageInfoDaoConfig, this);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(OffLineMessageInfo.class, offLineMessageInfoDao);
    }

    /**
     * Empties both identity caches so later loads read fresh rows from the database.
     */
    public void clear() {
        userInfoDaoConfig.getIdentityScope().clear();
        offLineMessageInfoDaoConfig.getIdentityScope().clear();
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public OffLineMessageInfoDao getOffLineMessageInfoDao() {
        return offLineMessageInfoDao;
    }

}
