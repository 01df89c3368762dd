/*
 * Maps ImageEntity objects to rows of IMAGE_ENTITY for greenDAO. createTable defines the columns,
 * the two bindValues methods fill insert and update statements, and the readEntity pair rebuilds
 * objects from cursor rows. Property ordinals, the table's column order, and the statement and
 * cursor positions all follow the same order of id, pid and path.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ImageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of ImageEntity (table IMAGE_ENTITY).
 */
public class ImageEntityDao extends AbstractDao<ImageEntity, Long> {

    public static final String TABLENAME = "IMAGE_ENTITY";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; the ordinals are the column positions that readEntity
         * adds to the cursor offset.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Pid = new Property(1, Long.class, "pid", false, "PID");
        public static final Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public ImageEntityDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"PID\" INTEGER,"
                + "\"PATH\" TEXT );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ImageEntity entity) {
        // Clearing first means a null field stays unbound and is stored as NULL, not as the
        // previous entity's value; statement indexes are 1-based, one above the property ordinals.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key is assigned by the database on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    /**
     * Same bindings for the raw platform statement; both versions must stay identical.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ImageEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(2, pid);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ImageEntity readEntity(Cursor cursor, int offset) {
        ImageEntity entity = new ImageEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ImageEntity entity, int offset) {
        // With offset 2, the id comes from column 2, pid from 3 and path from 4; a NULL column
        // gives a null field.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setPid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(ImageEntity entity, long rowId) {
        // Copies the new row id into the entity after insert, so the entity then has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ImageEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(ImageEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
