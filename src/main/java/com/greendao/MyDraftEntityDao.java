/*
 * Saves and loads MyDraftEntity rows in MY_DRAFT_ENTITY through greenDAO, holding a pid, the
 * publish data as a JSON string, and a time. Column order in createTable, the property ordinals,
 * the 1-based statement indexes and the cursor offsets all line up, so each must change with the
 * others. Unlike the three nullable fields, time is a primitive column declared NOT NULL.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.MyDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of MyDraftEntity (table MY_DRAFT_ENTITY).
 */
public class MyDraftEntityDao extends AbstractDao<MyDraftEntity, Long> {

    public static final String TABLENAME = "MY_DRAFT_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public static final Property PublishJson = new Property(2, String.class, "publishJson", false, "PUBLISH_JSON");
        /**
         * long.class marks a primitive property, which the binders and readers handle without null
         * checks.
         */
        public static final Property Time = new Property(3, long.class, "time", false, "TIME");
    }

    public MyDraftEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"PID\" INTEGER,"
                + "\"PUBLISH_JSON\" TEXT,"
                + "\"TIME\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, MyDraftEntity entity) {
        // Clears previous bindings so that skipped null fields become NULL; an unbound id lets
        // AUTOINCREMENT assign the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(3, publishJson);
        }
        // Time is always bound, at index 4 for ordinal 3, which the NOT NULL column requires.
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MyDraftEntity entity) {
        // Same sequence for the platform SQLiteStatement; both binders must match.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String publishJson = entity.getPublishJson();
        if (publishJson != null) {
            stmt.bindString(3, publishJson);
        }
        stmt.bindLong(4, entity.getTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected MyDraftEntity readEntity(Cursor cursor, int offset) {
        MyDraftEntity entity = new MyDraftEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, MyDraftEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPublishJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read with no null check; with offset 0 the time is column 3.
        entity.setTime(cursor.getLong(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(MyDraftEntity entity, long rowId) {
        // After insert, the new row id becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(MyDraftEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(MyDraftEntity entity) {
        // An entity counts as keyed only once it has an id, either set after insert or read from a
        // row.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
