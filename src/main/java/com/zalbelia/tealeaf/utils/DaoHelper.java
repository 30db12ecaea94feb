/*
 * Wraps the greenDAO user and offline-message tables behind one helper that treats the first
 * loaded user row as the current user. The constructor takes both DAOs from DataBaseLoader's
 * session. Each update method fetches that first row through getUser, changes some fields and
 * writes it back with update. Money values are stored as strings and changed with BigDecimal
 * arithmetic. deleteAllUser also resets a password timestamp in Constants before clearing both
 * tables.
 */
package com.zalbelia.tealeaf.utils;

import com.zalbelia.tealeaf.OffLineMessageInfo;
import com.zalbelia.tealeaf.OffLineMessageInfoDao;
import com.zalbelia.tealeaf.UserInfo;
import com.zalbelia.tealeaf.UserInfoDao;
import com.zalbelia.tealeaf.constants.Constants;
import com.zero.zeroframe.utils.SingletonUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class DaoHelper {

    private UserInfoDao userInfoDao;
    private OffLineMessageInfoDao offLineMessageInfoDao;

    /**
     * Builds an anonymous SingletonUtils subclass on each call and returns its getInstance result;
     * newInstance supplies the private constructor.
     */
    public static DaoHelper getInstance() {
        return new SingletonUtils<DaoHelper>() {
            @Override
            protected DaoHelper newInstance() {
                return new DaoHelper();
            }
        }.getInstance();
    }

    /**
     * If a DAO is null, the methods that use it return early or return null, 0 or false instead of
     * touching the database.
     */
    private DaoHelper() {
        userInfoDao = DataBaseLoader.getDaoSession().getUserInfoDao();
        offLineMessageInfoDao = DataBaseLoader.getDaoSession().getOffLineMessageInfoDao();
    }

    public void addUser(UserInfo nowUser) {
        if (userInfoDao == null || nowUser == null) return;
        // insertOrReplace overwrites a row with the same key.
        userInfoDao.insertOrReplace(nowUser);
    }

    public List<UserInfo> getAllUser() {
        return userInfoDao != null ? userInfoDao.loadAll() : null;
    }

    /**
     * Each getAllUser call runs loadAll again, so this may load the table up to three times; an
     * empty table gives null.
     */
    public UserInfo getUser() {
        return getAllUser() == null || getAllUser().size() == 0 ? null : getAllUser().get(0);
    }

    public void deleteUser(long id) {
        if (userInfoDao == null || id <= 0) return;
        userInfoDao.deleteByKey(id);
    }

    public void updateAllMoney(String totalAssets, String frozenBalance, String tranout,
                               String totalBalance) {
        UserInfo userInfo = getUser();
        if (userInfo == null) return;
        // getUserId reads the same first row again, so the id written back is the one already
        // loaded, and update then saves the row by its key.
        userInfo.setUserId(getUserId());
        userInfo.setFrozenBalance(frozenBalance);
        // totalAssets goes into balance and totalBalance into useable, so argument names and field
        // names do not match one to one.
        userInfo.setBalance(totalAssets);
        userInfo.setTranOutAmount(tranout);
        userInfo.setUseable(totalBalance);
        userInfoDao.update(userInfo);
    }

    public void rechargeMoney(String money){
        if (StringUtils.isEmpty(money)) return;
        UserInfo userInfo = getUser();
        if (userInfo == null) return;
        userInfo.setUserId(getUserId());
        // Adds the amount to both total assets and usable balance; balance 100.50 plus money 20
        // gives 120.50, since BigDecimal keeps the larger scale.
        userInfo.setBalance(StringUtils.toBigDecimal(userInfo.
                getBalance()).add(StringUtils.toBigDecimal(money)).toString()); //总资产金额
        userInfo.setUseable(StringUtils.toBigDecimal(userInfo.
                getUseable()).add(StringUtils.toBigDecimal(money)).toString()); // 可用余额
        userInfoDao.update(userInfo);
    }

    /**
     * 提现
     * @param money
     */
    public void updateMoneyWithdraw(String money){
        if (StringUtils.isEmpty(money)) return;
        UserInfo userInfo = getUser();
        if (userInfo == null) return;
        userInfo.setUserId(getUserId());
        // Moves the amount from usable to frozen: usable 120.50 and frozen 0 with money 20 end as
        // 100.50 and 20, and total assets stay unchanged.
        userInfo.setFrozenBalance(StringUtils.toBigDecimal(userInfo.
                getFrozenBalance()).add(StringUtils.toBigDecimal(money)).toString()); // 冻结余额
        userInfo.setUseable(StringUtils.toBigDecimal(userInfo.
                getUseable()).subtract(StringUtils.toBigDecimal(money)).toString()); // 可用余额
        userInfoDao.update(userInfo);
    }

    public void deleteAllUser() {
        // The password timestamp is reset first, and offline messages are removed together with
        // the users.
        resetTradePwd();
        if (userInfoDao != null) {
            userInfoDao.deleteAll();
        }
        if (offLineMessageInfoDao != null) {
            offLineMessageInfoDao.deleteAll();
        }
    }

    private void resetTradePwd() {
        Constants.firstCorrectPwdMills = 0;
    }

    public UserInfo getUserById(long id) {
        return userInfoDao == null || id <= 0 ? null : userInfoDao.load(id);
    }

    public String getUserId() {
        // An empty table or a null first entry yields an empty string; otherwise the first row's
        // userId is returned as stored.
        return getAllUser() == null || getAllUser().size() == 0 ? "" : (getAllUser().get(0) == null ? "" : getAllUser().get(0).getUserId());
    }

    public boolean getIsCompletion() {
        // The stored Boolean may be null; null, an empty table or a null first row all count as
        // false, so unboxing never sees null.
        return getAllUser() == null || getAllUser().size() == 0 ? false : (getAllUser().get(0) == null ? false : (getAllUser().get(0).getImpeccable() == null ? false : getAllUser().get(0).getImpeccable()));
    }

    public void updateIsCompletion() {
        UserInfo userInfo = getUser();
        if (userInfo == null) return;
        userInfo.setUserId(getUserId());
        userInfo.setImpeccable(true);
        userInfoDao.update(userInfo);
    }


    public boolean getIsTrade() {
        return getAllUser() == null || getAllUser().size() == 0 ? false : (getAllUser().get(0) == null ? false : (getAllUser().get(0).getTrade() == null ? false : getAllUser().get(0).getTrade()));
    }

    public void updateIsTrade() {
        UserInfo userInfo = getUser();
        if (userInfo == null) return;
        userInfo.setUserId(getUserId());
        userInfo.setTrade(true);
        userInfoDao.update(userInfo);
    }


    public void updateUserInfo(String wx, String portraits, String sex) {
        UserInfo  userInfo = getUser();
        if (userInfo == null) return;
        userInfo.setUserId(getUserId());
        // A null argument leaves its field unchanged, so callers can change one field by passing
        // null for the others.
        if (wx != null) {
            userInfo.setWechat(wx);
        }
        if (portraits != null) {
            userInfo.setPortraits(portraits);
        }
        if (sex != null) {
            userInfo.setSex(sex);
        }
        userInfoDao.update(userInfo);
    }

    /**
     * 查询用户表总行数
     * @return long
     */
    public long getTotalCount() {

        if ( userInfoDao == null ) {
            return 0;
        }
        QueryBuilder<UserInfo> qb =  userInfoDao.queryBuilder();
        // Counts rows with a COUNT query instead of loading them.
        return qb.buildCount().count();
    }


    public void addOffLineMessageInfo(List<OffLineMessageInfo> offLineMessageInfoList) {
        if (offLineMessageInfoDao == null || offLineMessageInfoList == null || offLineMessageInfoList
                .size() <= 0)
            return;
        for (OffLineMessageInfo offLineMessageInfo : offLineMessageInfoList) {
            // Each message is queued on the async session, so this returns before the rows are
            // written and a read right after may not see them.
            DataBaseLoader.getAsyncSession().insert(offLineMessageInfo);
        }
    }
    public List<OffLineMessageInfo> getAllOffLineMessageInfo() {
        return offLineMessageInfoDao != null ? offLineMessageInfoDao.loadAll() : null;
    }
    public OffLineMessageInfo getOffLineMessageInfo() {
        return getAllOffLineMessageInfo() == null || getAllOffLineMessageInfo().size() == 0 ? null :
                getAllOffLineMessageInfo().get(0);
    }
}
