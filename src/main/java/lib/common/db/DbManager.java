package lib.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserLoginEntity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import h.k0.i.ContextProvider;

/**
 * The app's database ("app.db", greenDAO on SQLite) and its DAOs. It is opened on first use for
 * the running application, and again when the application changes.
 */
public class DbManager {

    static final String DB_NAME = "app.db";
    private static final int DB_VERSION = 1;

    private static final DbManager INSTANCE = new DbManager();

    private Context openedFor;
    private Database database;
    private UserLoginEntityDao userLoginDao;

    private DbManager() {
    }

    public static DbManager getInstance() {
        return INSTANCE;
    }

    private synchronized void open() {
        Context app = ContextProvider.getContext();
        if (database != null && openedFor == app) {
            return;
        }
        if (database != null) {
            database.close();
        }
        SQLiteOpenHelper helper = new SQLiteOpenHelper(app, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                UserLoginEntityDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        database = new StandardDatabase(helper.getWritableDatabase());
        userLoginDao = new UserLoginEntityDao(new DaoConfig(database, UserLoginEntityDao.class));
        openedFor = app;
    }

    /** The saved accounts (see AccountHelper). */
    public UserLoginEntityDao getUserLoginDao() {
        open();
        return userLoginDao;
    }

    public QueryBuilder<UserLoginEntity> userLoginQuery() {
        return getUserLoginDao().queryBuilder();
    }
}
