/*
 * Maps UserInfo objects to the 22-column USER_INFO table for greenDAO. createTable and dropTable
 * hold the DDL that DaoMaster runs, bindValues writes an entity into an insert or update
 * statement, and the readEntity pair builds or refreshes an entity from a cursor row. Every column
 * except _id is TEXT, apart from TRADE and IMPECCABLE, which are INTEGER columns holding 0 or 1
 * for Boolean fields. Property ordinal n, bind index n + 1 and cursor offset + n all name the same
 * column, so adding or moving a field means changing Properties, the CREATE TABLE text, bindValues
 * and both readEntity methods together.
 */
package com.zalbelia.tealeaf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 表 "USER_INFO" 的 DAO, 对应 UserInfo。
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    public static class Properties {
        /**
         * Property 0 is the key. Its column _id is an INTEGER PRIMARY KEY, so a row inserted with
         * it unbound receives SQLite's next row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Wechat = new Property(2, String.class, "wechat", false, "WECHAT");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * Balance and the other amount-like fields are String properties stored as TEXT. Values
         * come back exactly as written, and any arithmetic on them needs parsing first.
         */
        public final static Property Balance = new Property(4, String.class, "balance", false, "BALANCE");
        public final static Property FrozenBalance = new Property(5, String.class, "frozenBalance", false, "FROZEN_BALANCE");
        public final static Property GiverBalance = new Property(6, String.class, "giverBalance", false, "GIVER_BALANCE");
        public final static Property Integral = new Property(7, String.class, "integral", false, "INTEGRAL");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public final static Property Sex = new Property(9, String.class, "sex", false, "SEX");
        public final static Property Portraits = new Property(10, String.class, "portraits", false, "PORTRAITS");
        public final static Property Account = new Property(11, String.class, "account", false, "ACCOUNT");
        public final static Property Email = new Property(12, String.class, "email", false, "EMAIL");
        public final static Property AddressConut = new Property(13, String.class, "addressConut", false, "ADDRESS_CONUT");
        public final static Property Useable = new Property(14, String.class, "useable", false, "USEABLE");
        public final static Property Token = new Property(15, String.class, "token", false, "TOKEN");
        /**
         * Trade and Impeccable are the only Boolean properties. bindValues and readEntity convert
         * them to and from 0/1 integers.
         */
        public final static Property Trade = new Property(16, Boolean.class, "trade", false, "TRADE");
        public final static Property Impeccable = new Property(17, Boolean.class, "impeccable", false, "IMPECCABLE");
        public final static Property IdNumber = new Property(18, String.class, "idNumber", false, "ID_NUMBER");
        public final static Property AbcAcc = new Property(19, String.class, "abcAcc", false, "ABC_ACC");
        public final static Property TranOutAmount = new Property(20, String.class, "tranOutAmount", false, "TRAN_OUT_AMOUNT");
        /**
         * TOTAL_ASSETS at ordinal 21 is the last column. A new field would take ordinal 22, bind
         * index 23 and cursor offset + 22.
         */
        public final static Property TotalAssets = new Property(21, String.class, "totalAssets", false, "TOTAL_ASSETS");
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, as DevOpenHelper.onCreate passes, an existing table makes execSQL
        // throw an SQLException.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because bindValues and readEntity
        // work by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "'USER_INFO' (" +
                "'_id' INTEGER PRIMARY KEY," +
                "'USER_ID' TEXT," +
                "'WECHAT' TEXT," +
                "'NAME' TEXT," +
                "'BALANCE' TEXT," +
                "'FROZEN_BALANCE' TEXT," +
                "'GIVER_BALANCE' TEXT," +
                "'INTEGRAL' TEXT," +
                "'MOBILE' TEXT," +
                "'SEX' TEXT," +
                "'PORTRAITS' TEXT," +
                "'ACCOUNT' TEXT," +
                "'EMAIL' TEXT," +
                "'ADDRESS_CONUT' TEXT," +
                "'USEABLE' TEXT," +
                "'TOKEN' TEXT," +
                "'TRADE' INTEGER," +
                "'IMPECCABLE' INTEGER," +
                "'ID_NUMBER' TEXT," +
                "'ABC_ACC' TEXT," +
                "'TRAN_OUT_AMOUNT' TEXT," +
                "'TOTAL_ASSETS' TEXT)");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws. DevOpenHelper.onUpgrade passes
        // true, so an upgrade succeeds even when a table was never created.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Resets all 22 slots to NULL, so a field that is null on this entity is written as NULL
        // instead of a value left over from the last use of the reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // Leaving slot 1 unbound when the id is null lets SQLite assign the row id on insert.
        // updateKeyAfterInsert then stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        String wechat = entity.getWechat();
        if (wechat != null) {
            stmt.bindString(3, wechat);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
        String frozenBalance = entity.getFrozenBalance();
        if (frozenBalance != null) {
            stmt.bindString(6, frozenBalance);
        }
        String giverBalance = entity.getGiverBalance();
        if (giverBalance != null) {
            stmt.bindString(7, giverBalance);
        }
        String integral = entity.getIntegral();
        if (integral != null) {
            stmt.bindString(8, integral);
        }
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(10, sex);
        }
        String portraits = entity.getPortraits();
        if (portraits != null) {
            stmt.bindString(11, portraits);
        }
        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(12, account);
        }
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(13, email);
        }
        String addressConut = entity.getAddressConut();
        if (addressConut != null) {
            stmt.bindString(14, addressConut);
        }
        String useable = entity.getUseable();
        if (useable != null) {
            stmt.bindString(15, useable);
        }
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(16, token);
        }
        // A Boolean is written as 1 for true and 0 for false. A null leaves the INTEGER column
        // NULL, which readEntity turns back into null rather than false.
        Boolean trade = entity.getTrade();
        if (trade != null) {
            stmt.bindLong(17, trade ? 1L : 0L);
        }
        Boolean impeccable = entity.getImpeccable();
        if (impeccable != null) {
            stmt.bindLong(18, impeccable ? 1L : 0L);
        }
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(19, idNumber);
        }
        String abcAcc = entity.getAbcAcc();
        if (abcAcc != null) {
            stmt.bindString(20, abcAcc);
        }
        String tranOutAmount = entity.getTranOutAmount();
        if (tranOutAmount != null) {
            stmt.bindString(21, tranOutAmount);
        }
        String totalAssets = entity.getTotalAssets();
        if (totalAssets != null) {
            // Index 22 is the last placeholder, matching the 22 columns of the table.
            stmt.bindString(22, totalAssets);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, and a NULL there gives a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected UserInfo readEntity(Cursor cursor, int offset) {
        // Builds a new UserInfo with the 22 columns in constructor order, column n read from
        // offset + n. With offset 0, the token is cursor index 15 and trade is index 16. Boolean
        // columns are read as a short and compared with 0, so 1 gives true, 0 gives false and any
        // other nonzero value also gives true.
        return new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0,
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0,
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting a field to null where
        // its column is NULL, using the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWechat(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBalance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFrozenBalance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGiverBalance(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntegral(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPortraits(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAccount(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddressConut(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUseable(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToken(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Same decoding as above: a stored 0 gives false and a stored NULL gives null.
        entity.setTrade(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setImpeccable(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setIdNumber(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAbcAcc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTranOutAmount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTotalAssets(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
    }

    @Override
    protected Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id that SQLite assigned into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(UserInfo entity) {
        // A null entity yields a null key rather than throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
