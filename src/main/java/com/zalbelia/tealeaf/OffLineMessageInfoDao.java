/*
 * Maps OffLineMessageInfo objects to rows of one SQLite table for greenDAO. The static DDL methods
 * create and drop the table, bindValues writes an entity's six fields into a prepared statement,
 * and the two readEntity methods turn a cursor row back into an object. The column order in
 * Properties, in the CREATE TABLE text, in the 1-based bind indexes and in the 0-based cursor
 * offsets must all agree, so a new field has to be added in all four places.
 */
package com.zalbelia.tealeaf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 表 "OFF_LINE_MESSAGE_INFO" 的 DAO, 对应 OffLineMessageInfo。
 */
public class OffLineMessageInfoDao extends AbstractDao<OffLineMessageInfo, Long> {

    public static final String TABLENAME = "OFF_LINE_MESSAGE_INFO";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes _id the entity key. Its column is an INTEGER
         * PRIMARY KEY, so SQLite fills it with the row id when it is inserted as null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MessegeType = new Property(1, String.class, "messegeType", false, "MESSEGE_TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Sender = new Property(3, String.class, "sender", false, "SENDER");
        public final static Property CreateDate = new Property(4, String.class, "createDate", false, "CREATE_DATE");
        public final static Property MessageTitle = new Property(5, String.class, "messageTitle", false, "MESSAGE_TITLE");
    }

    public OffLineMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'OFF_LINE_MESSAGE_INFO' (" +
                "'_id' INTEGER PRIMARY KEY," +
                "'MESSEGE_TYPE' TEXT," +
                "'CONTENT' TEXT," +
                "'SENDER' TEXT," +
                "'CREATE_DATE' TEXT," +
                "'MESSAGE_TITLE' TEXT)");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'OFF_LINE_MESSAGE_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, OffLineMessageInfo entity) {
        // Every slot is reset to NULL first, so a null field below is stored as NULL rather than
        // keeping a value bound for an earlier entity on this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the INTEGER PRIMARY KEY column gets a new row id,
        // which updateKeyAfterInsert then copies back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String messegeType = entity.getMessegeType();
        if (messegeType != null) {
            stmt.bindString(2, messegeType);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        String sender = entity.getSender();
        if (sender != null) {
            stmt.bindString(4, sender);
        }
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(5, createDate);
        }
        String messageTitle = entity.getMessageTitle();
        if (messageTitle != null) {
            stmt.bindString(6, messageTitle);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected OffLineMessageInfo readEntity(Cursor cursor, int offset) {
        // Column i of the row is read at offset + i. For example, with offset 3 the content column
        // comes from cursor index 5.
        return new OffLineMessageInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected void readEntity(Cursor cursor, OffLineMessageInfo entity, int offset) {
        // Fills an existing object in place with the same null checks and offsets as the
        // constructor form above, so a NULL column sets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessegeType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(OffLineMessageInfo entity, long rowId) {
        // Stores the SQLite row id as the entity's id so the object matches its new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(OffLineMessageInfo entity) {
        // A null entity gives a null key instead of a NullPointerException.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
