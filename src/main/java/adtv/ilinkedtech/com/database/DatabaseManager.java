/*
 * Lazily builds one process-wide greenDAO session over the writable database, for repositories to
 * fetch their DAOs from.
 */
package adtv.ilinkedtech.com.database;

import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.greendao.dao.DaoMaster;
import adtv.ilinkedtech.com.greendao.dao.DaoSession;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    private static DatabaseManager instance;

    private DatabaseHelper helper;
    private DaoMaster daoMaster;
    private DaoSession daoSession;

    /**
     * Needs MainApp.onCreate to have set the app context, or this line throws a
     * NullPointerException; opening the writable database here creates or upgrades it.
     */
    public DatabaseManager() {
        this.helper = new DatabaseHelper(MainApp.getAppContext().getApplicationContext(), "ishop-supplier-db", null);
        SQLiteDatabase db = this.helper.getWritableDatabase();
        this.daoMaster = new DaoMaster(db);
        this.daoSession = daoMaster.newSession();
    }

    public static DatabaseManager getInstance() {
        // The lock keeps two threads that arrive together from both building a manager and opening
        // the database twice.
        synchronized (DatabaseManager.class) {
            if (instance == null) {
                instance = new DatabaseManager();
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
