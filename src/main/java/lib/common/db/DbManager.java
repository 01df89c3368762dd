/*
 * Opens the SQLite file through a plain SQLiteOpenHelper, wraps it as a greenDAO Database and
 * builds one DAO per table, all sharing that single connection. getInstance holds the instance
 * under the class lock and builds a new one when the application context differs from the stored
 * one. Callers then take DAOs or query builders from it, and a fresh file gets all eight tables.
 */
package lib.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.ImageEntityDao;
import com.greendao.ImagePathEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.Pai_PublishEntityDao;
import com.greendao.PublishVideoEntityDao;
import com.greendao.UserLoginEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.ViewHistoryItemEntityDao;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import h.k0.i.ContextProvider;

/**
 * The app's local database ("app.db", greenDAO on SQLite) and its DAOs. It is opened on first use
 * for the running application, and again when the application changes.
 */
public class DbManager {

    private static final String DB_NAME = "app.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files; onUpgrade ignores
     * oldVersion, so every upgrade step runs in one block.
     */
    private static final int DB_VERSION = 2;
    /**
     * Read and replaced only inside the synchronized getInstance.
     */
    private static DbManager instance;

    /**
     * The application context this instance was built with, which getInstance compares by
     * reference.
     */
    private final Context context;
    private final Database database;
    private final ViewHistoryItemEntityDao viewHistoryDao;
    private final UserLoginEntityDao userLoginDao;
    private final MyDraftEntityDao myDraftDao;
    private final Pai_PublishEntityDao paiPublishDao;
    private final PublishVideoEntityDao publishVideoDao;
    private final ImagePathEntityDao imagePathDao;
    private final ImageEntityDao imageDao;
    private final NewDraftEntityDao newDraftDao;

    private DbManager(Context context) {
        this.context = context;
        // The helper runs onCreate or onUpgrade only at the getWritableDatabase call below, not
        // when it is built.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The true flag creates each table only if it does not exist yet, so a table
                // already in the file keeps its rows.
                ViewHistoryItemEntityDao.createTable(new StandardDatabase(db), true);
                UserLoginEntityDao.createTable(new StandardDatabase(db), true);
                MyDraftEntityDao.createTable(new StandardDatabase(db), true);
                Pai_PublishEntityDao.createTable(new StandardDatabase(db), true);
                PublishVideoEntityDao.createTable(new StandardDatabase(db), true);
                ImagePathEntityDao.createTable(new StandardDatabase(db), true);
                ImageEntityDao.createTable(new StandardDatabase(db), true);
                NewDraftEntityDao.createTable(new StandardDatabase(db), true);
            }

            // Only adds the drafts table, with the same if-not-exists guard; every other table and
            // its rows are left as they were.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // version 2 adds the publish drafts
                NewDraftEntityDao.createTable(new StandardDatabase(db), true);
            }
        };
        // Opens, and if needed creates or upgrades, the file on the calling thread, so the first
        // getInstance does disk work.
        database = new StandardDatabase(helper.getWritableDatabase());
        DaoConfig config = new DaoConfig(database, ViewHistoryItemEntityDao.class);
        // With no identity scope, each load builds new entity objects instead of reusing cached
        // ones.
        config.initIdentityScope(IdentityScopeType.None);
        viewHistoryDao = new ViewHistoryItemEntityDao(config);
        userLoginDao = new UserLoginEntityDao(new DaoConfig(database, UserLoginEntityDao.class));
        myDraftDao = new MyDraftEntityDao(new DaoConfig(database, MyDraftEntityDao.class));
        paiPublishDao = new Pai_PublishEntityDao(new DaoConfig(database, Pai_PublishEntityDao.class));
        publishVideoDao = new PublishVideoEntityDao(new DaoConfig(database, PublishVideoEntityDao.class));
        imagePathDao = new ImagePathEntityDao(new DaoConfig(database, ImagePathEntityDao.class));
        imageDao = new ImageEntityDao(new DaoConfig(database, ImageEntityDao.class));
        DaoConfig draftConfig = new DaoConfig(database, NewDraftEntityDao.class);
        // The drafts DAO also caches no entities.
        draftConfig.initIdentityScope(IdentityScopeType.None);
        newDraftDao = new NewDraftEntityDao(draftConfig);
    }

    public static synchronized DbManager getInstance() {
        Context context = ContextProvider.getContext().getApplicationContext();
        // A different application context gets a new instance opened over the same file.
        if (instance == null || instance.context != context) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public ViewHistoryItemEntityDao getViewHistoryDao() {
        return viewHistoryDao;
    }

    public NewDraftEntityDao getNewDraftDao() {
        return newDraftDao;
    }

    /** A query over the view history. */
    public QueryBuilder<ViewHistoryItemEntity> getViewHistoryQuery() {
        // A new builder on each call, since a QueryBuilder keeps its own conditions.
        return viewHistoryDao.queryBuilder();
    }

    /** Forgets every viewed post. */
    public void clearViewHistory() {
        // Empties the history table in one delete, without loading the rows.
        viewHistoryDao.deleteAll();
    }

    /** The saved accounts (see AccountHelper). */
    public UserLoginEntityDao getUserLoginDao() {
        return userLoginDao;
    }

    public QueryBuilder<UserLoginEntity> userLoginQuery() {
        return userLoginDao.queryBuilder();
    }

    /** The drafts kept on this device. */
    public MyDraftEntityDao getMyDraftDao() {
        return myDraftDao;
    }

    /** The pai posts being written. */
    public Pai_PublishEntityDao getPaiPublishDao() {
        return paiPublishDao;
    }

    /** The videos of the pai posts being written. */
    public PublishVideoEntityDao getPublishVideoDao() {
        return publishVideoDao;
    }

    /** The pictures of the pai posts being written. */
    public ImagePathEntityDao getImagePathDao() {
        return imagePathDao;
    }

    /** The pictures of the drafts. */
    public ImageEntityDao getImageDao() {
        return imageDao;
    }
}
