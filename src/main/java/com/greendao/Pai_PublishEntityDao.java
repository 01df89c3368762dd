/*
 * Stores Pai_PublishEntity objects in the three-column PAI_PUBLISH_ENTITY table: the Long id key
 * in _id, the content text and a nullable Long video value. The bindValues overloads fill slots 1
 * to 3 in column order. readEntity builds an empty object and fills it through the setter-based
 * readEntity. updateKeyAfterInsert hands the row id that SQLite assigned back to the object.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of Pai_PublishEntity (table PAI_PUBLISH_ENTITY).
 */
public class Pai_PublishEntityDao extends AbstractDao<Pai_PublishEntity, Long> {

    public static final String TABLENAME = "PAI_PUBLISH_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public static final Property Video = new Property(2, Long.class, "video", false, "VIDEO");
    }

    public Pai_PublishEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * VIDEO has no NOT NULL because its field is a Long: a null is bound as NULL and read back as
     * null.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"CONTENT\" TEXT,"
                + "\"VIDEO\" INTEGER );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Pai_PublishEntity entity) {
        // Clearing first lets each null field below stay NULL instead of keeping a value from the
        // row bound before.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(3, video);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; change both together.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Pai_PublishEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        Long video = entity.getVideo();
        if (video != null) {
            stmt.bindLong(3, video);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected Pai_PublishEntity readEntity(Cursor cursor, int offset) {
        // Builds through the no-argument constructor and the filling readEntity below, so the
        // column reading lives in one method.
        Pai_PublishEntity entity = new Pai_PublishEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, Pai_PublishEntity entity, int offset) {
        // Reads column offset+ordinal for each property. All three columns are null-checked, so a
        // NULL comes back as null rather than 0 or an empty string.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideo(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(Pai_PublishEntity entity, long rowId) {
        // Stores the new row id on the object, so hasKey is true afterwards and later updates go
        // to this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(Pai_PublishEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(Pai_PublishEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
