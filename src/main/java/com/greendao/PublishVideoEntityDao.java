/*
 * Stores PublishVideoEntity objects, a Long id and a path text, in the two-column
 * PUBLISH_VIDEO_ENTITY table. bindValues writes the id to slot 1, leaving it NULL when null so
 * SQLite assigns one, and the path to slot 2. readEntity reads the same columns back at offset and
 * offset+1 into a new object, and updateKeyAfterInsert puts the assigned row id on it.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of PublishVideoEntity (table PUBLISH_VIDEO_ENTITY).
 */
public class PublishVideoEntityDao extends AbstractDao<PublishVideoEntity, Long> {

    public static final String TABLENAME = "PUBLISH_VIDEO_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Path = new Property(1, String.class, "path", false, "PATH");
    }

    public PublishVideoEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"PATH\" TEXT );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, PublishVideoEntity entity) {
        // Clearing first keeps a null path from taking the value bound for the previous row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    /**
     * Must bind the same slots, in the same order, as the DatabaseStatement overload above.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, PublishVideoEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected PublishVideoEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty object and lets the filling readEntity set both fields.
        PublishVideoEntity entity = new PublishVideoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, PublishVideoEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // A NULL PATH is read as null; with offset 4, for example, the path comes from cursor
        // index 5.
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(PublishVideoEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(PublishVideoEntity entity) {
        // Returns null for a null entity; hasKey below needs a non-null one.
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(PublishVideoEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
