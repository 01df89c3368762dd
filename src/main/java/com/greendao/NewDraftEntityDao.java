/*
 * Maps NewDraftEntity objects to rows of NEW_DRAFT_ENTITY through greenDAO's AbstractDao, with the
 * nullable Long draft id as the key. createTable lays out twelve columns in the order of the
 * Properties ordinals. The two bindValues overloads write an object's fields into statement slots
 * 1 to 12 in that order, and readEntity reads them back from cursor indexes offset to offset+11
 * into the entity's constructor. On insert a null id is left unbound so SQLite picks one, and
 * updateKeyAfterInsert then stores the new row id on the object. This column order is shared by
 * all of these methods and must change in all of them together.
 */
package com.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.wangjing.dbhelper.model.NewDraftEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO of the saved publish drafts (table NEW_DRAFT_ENTITY).
 */
public class NewDraftEntityDao extends AbstractDao<NewDraftEntity, Long> {

    public static final String TABLENAME = "NEW_DRAFT_ENTITY";

    /**
     * Each Property's first argument is its column position: its bind slot is that number plus
     * one, and its cursor index is offset plus that number. The true argument marks DraftId as the
     * primary key, stored in column _id.
     */
    public static class Properties {
        public static final Property DraftId = new Property(0, Long.class, "draftId", true, "_id");
        public static final Property TargetId = new Property(1, int.class, "targetId", false, "TARGET_ID");
        public static final Property Uid = new Property(2, String.class, "uid", false, "UID");
        public static final Property Title = new Property(3, String.class, "title", false, "TITLE");
        public static final Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public static final Property Status = new Property(5, int.class, "status", false, "STATUS");
        public static final Property Fid = new Property(6, String.class, "fid", false, "FID");
        public static final Property ForumName = new Property(7, String.class, "forumName", false, "FORUM_NAME");
        public static final Property AttachType = new Property(8, int.class, "attachType", false, "ATTACH_TYPE");
        public static final Property AttachUrl = new Property(9, String.class, "attachUrl", false, "ATTACH_URL");
        public static final Property PublishJson = new Property(10, String.class, "publishJson", false, "PUBLISH_JSON");
        public static final Property Type = new Property(11, int.class, "type", false, "TYPE");
    }

    public NewDraftEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * With ifNotExists true the statement gets IF NOT EXISTS, so the call does nothing on a
     * database that already has the table. The int fields get NOT NULL columns because readEntity
     * reads them with getInt and no null check.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"TARGET_ID\" INTEGER NOT NULL ,"
                + "\"UID\" TEXT,"
                + "\"TITLE\" TEXT,"
                + "\"CONTENT\" TEXT,"
                + "\"STATUS\" INTEGER NOT NULL ,"
                + "\"FID\" TEXT,"
                + "\"FORUM_NAME\" TEXT,"
                + "\"ATTACH_TYPE\" INTEGER NOT NULL ,"
                + "\"ATTACH_URL\" TEXT,"
                + "\"PUBLISH_JSON\" TEXT,"
                + "\"TYPE\" INTEGER NOT NULL );");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, NewDraftEntity entity) {
        // Clearing first makes every slot left unbound below (a null id or a null string) go in as
        // NULL rather than keep a value bound for an earlier row.
        stmt.clearBindings();
        // A null draft id leaves slot 1 NULL, and the AUTOINCREMENT key then gets a new value from
        // SQLite.
        if (entity.getDraftId() != null) {
            stmt.bindLong(1, entity.getDraftId());
        }
        stmt.bindLong(2, entity.getTargetId());
        bindString(stmt, 3, entity.getUid());
        bindString(stmt, 4, entity.getTitle());
        bindString(stmt, 5, entity.getContent());
        stmt.bindLong(6, entity.getStatus());
        bindString(stmt, 7, entity.getFid());
        bindString(stmt, 8, entity.getForumName());
        stmt.bindLong(9, entity.getAttachType());
        bindString(stmt, 10, entity.getAttachUrl());
        bindString(stmt, 11, entity.getPublishJson());
        stmt.bindLong(12, entity.getType());
    }

    /**
     * Binds the same twelve slots in the same order as the DatabaseStatement overload above; the
     * two must be changed together.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewDraftEntity entity) {
        stmt.clearBindings();
        if (entity.getDraftId() != null) {
            stmt.bindLong(1, entity.getDraftId());
        }
        stmt.bindLong(2, entity.getTargetId());
        bindString(stmt, 3, entity.getUid());
        bindString(stmt, 4, entity.getTitle());
        bindString(stmt, 5, entity.getContent());
        stmt.bindLong(6, entity.getStatus());
        bindString(stmt, 7, entity.getFid());
        bindString(stmt, 8, entity.getForumName());
        stmt.bindLong(9, entity.getAttachType());
        bindString(stmt, 10, entity.getAttachUrl());
        bindString(stmt, 11, entity.getPublishJson());
        stmt.bindLong(12, entity.getType());
    }

    /**
     * Skips a null value, so the slot keeps the NULL left by clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Gives null for a NULL column and the stored text otherwise; readEntity uses it for every
     * TEXT column.
     */
    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected NewDraftEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the Properties order at cursor index offset+ordinal. With offset 3, for
        // example, TITLE (ordinal 3) is read from index 6 and TYPE (ordinal 11) from index 14.
        return new NewDraftEntity(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                string(cursor, offset + 2),
                string(cursor, offset + 3),
                string(cursor, offset + 4),
                cursor.getInt(offset + 5),
                string(cursor, offset + 6),
                string(cursor, offset + 7),
                cursor.getInt(offset + 8),
                string(cursor, offset + 9),
                string(cursor, offset + 10),
                cursor.getInt(offset + 11));
    }

    @Override
    protected void readEntity(Cursor cursor, NewDraftEntity entity, int offset) {
        // A caller that asks to fill an existing object gets UnsupportedOperationException; rows
        // become objects only through the constructor-based readEntity above.
        throw new UnsupportedOperationException("entities are read whole");
    }

    @Override
    protected Long updateKeyAfterInsert(NewDraftEntity entity, long rowId) {
        // Writes the row id that SQLite gave the insert back onto the object, so a later update or
        // delete of the same object finds its row.
        entity.setDraftId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(NewDraftEntity entity) {
        // Returns null for a null entity, whereas hasKey below needs a non-null one.
        return entity == null ? null : entity.getDraftId();
    }

    @Override
    protected boolean hasKey(NewDraftEntity entity) {
        return entity.getDraftId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
