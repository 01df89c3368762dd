/*
 * Lets greenDAO store ImagePathEntity objects in IMAGE_PATH_ENTITY, with a PAI_PUBLISH number and
 * a path per row. The table schema, the property list, the statement binders and the cursor
 * readers all use the order id, paiPublish, path. Adding or moving a column therefore means
 * changing each of them together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ImagePathEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of ImagePathEntity (table IMAGE_PATH_ENTITY).
 */
public class ImagePathEntityDao extends AbstractDao<ImagePathEntity, Long> {

    public static final String TABLENAME = "IMAGE_PATH_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Boxed Long, so the column may hold NULL; the flag after the type says this is not the
         * key.
         */
        public static final Property PaiPublish = new Property(1, Long.class, "paiPublish", false, "PAI_PUBLISH");
        public static final Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public ImagePathEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"PAI_PUBLISH\" INTEGER,"
                + "\"PATH\" TEXT );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ImagePathEntity entity) {
        // Resets earlier bindings so that null fields end up as NULL columns; index 1 is id, 2 is
        // paiPublish and 3 is path.
        stmt.clearBindings();
        Long id = entity.getId();
        // Skipping a null id lets SQLite's AUTOINCREMENT pick the key when inserting.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ImagePathEntity entity) {
        // Duplicate of the binder above, for SQLiteStatement; a change to one has to be made in
        // the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long paiPublish = entity.getPaiPublish();
        if (paiPublish != null) {
            stmt.bindLong(2, paiPublish);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, read at the given offset, or null when
        // that column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ImagePathEntity readEntity(Cursor cursor, int offset) {
        ImagePathEntity entity = new ImagePathEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ImagePathEntity entity, int offset) {
        // Positions are offset, offset + 1 and offset + 2, so with offset 0 a row reads as id,
        // paiPublish, path.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPaiPublish(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(ImagePathEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ImagePathEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(ImagePathEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
