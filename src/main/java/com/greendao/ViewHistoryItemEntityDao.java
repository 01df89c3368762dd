/*
 * Maps ViewHistoryItemEntity objects to VIEW_HISTORY_ITEM_ENTITY rows: a Long id key, the int
 * side_id and type, three text fields and two int counts. Both bindValues overloads write the
 * eight fields to slots 1 to 8 in column order. readEntity builds a new object from cursor indexes
 * offset to offset+7, and updateKeyAfterInsert puts the id that SQLite assigned back on the
 * object. The four int columns are NOT NULL and always bound, while the id and the three texts are
 * left NULL when null.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the local view history (table VIEW_HISTORY_ITEM_ENTITY).
 */
public class ViewHistoryItemEntityDao extends AbstractDao<ViewHistoryItemEntity, Long> {

    public static final String TABLENAME = "VIEW_HISTORY_ITEM_ENTITY";

    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each Property's ordinal is its column position; the constructor call in readEntity and
         * both bindValues overloads rely on this order.
         */
        public static final Property Side_id = new Property(1, int.class, "side_id", false, "SIDE_ID");
        public static final Property Type = new Property(2, int.class, "type", false, "TYPE");
        public static final Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public static final Property User_name = new Property(4, String.class, "user_name", false, "USER_NAME");
        public static final Property Time = new Property(5, String.class, "time", false, "TIME");
        public static final Property Num_like = new Property(6, int.class, "num_like", false, "NUM_LIKE");
        public static final Property Num_replay = new Property(7, int.class, "num_replay", false, "NUM_REPLAY");
    }

    public ViewHistoryItemEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * NUM_LIKE and NUM_REPLAY are NOT NULL, so a count of 0 is stored as 0, never as NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"SIDE_ID\" INTEGER NOT NULL ,"
                + "\"TYPE\" INTEGER NOT NULL ,"
                + "\"CONTENT\" TEXT,"
                + "\"USER_NAME\" TEXT,"
                + "\"TIME\" TEXT,"
                + "\"NUM_LIKE\" INTEGER NOT NULL ,"
                + "\"NUM_REPLAY\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, ViewHistoryItemEntity entity) {
        // Clearing first means a null id or text below ends up NULL, not the value bound for the
        // previous row.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getSide_id());
        stmt.bindLong(3, entity.getType());
        bindString(stmt, 4, entity.getContent());
        bindString(stmt, 5, entity.getUser_name());
        bindString(stmt, 6, entity.getTime());
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());
    }

    /**
     * Does inline what the bindString helper does in the other overload; both overloads must bind
     * the same slots.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ViewHistoryItemEntity entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getSide_id());
        stmt.bindLong(3, entity.getType());
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getUser_name() != null) {
            stmt.bindString(5, entity.getUser_name());
        }
        if (entity.getTime() != null) {
            stmt.bindString(6, entity.getTime());
        }
        stmt.bindLong(7, entity.getNum_like());
        stmt.bindLong(8, entity.getNum_replay());
    }

    /**
     * Called by the DatabaseStatement overload only; a null value leaves the slot NULL after
     * clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ViewHistoryItemEntity readEntity(Cursor cursor, int offset) {
        // Reads index offset+ordinal; with offset 2, for example, CONTENT comes from index 5 and
        // NUM_REPLAY from index 9.
        return new ViewHistoryItemEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.getInt(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getInt(offset + 7));
    }

    @Override
    protected void readEntity(Cursor cursor, ViewHistoryItemEntity entity, int offset) {
        // Filling an existing object throws UnsupportedOperationException; rows become objects
        // only through the constructor-based readEntity above.
        throw new UnsupportedOperationException("entities are read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(ViewHistoryItemEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ViewHistoryItemEntity entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(ViewHistoryItemEntity entity) {
        // Needs a non-null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
