package adtv.ilinkedtech.com.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.a.d;
import org.greenrobot.greendao.b_2;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
*/
public class DaoMaster extends b_2 {
    /**
     * Passed both to the open helper and to the base class so both use the same schema version.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.a.a db, boolean ifNotExists) {
        // website_info is the only table in this schema; any added DAO needs its createTable call
        // here as well.
        WebsiteInfoEntityDao.createTable(db, ifNotExists);
    }
    
    public static abstract class OpenHelper extends org.greenrobot.greendao.a.b {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void a(org.greenrobot.greendao.a.a db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false, so CREATE TABLE fails if website_info already exists.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new d(db));
    }

    public DaoMaster(org.greenrobot.greendao.a.a db) {
        super(db, SCHEMA_VERSION);
        // DaoSession looks its DAO config up by this class.
        a(WebsiteInfoEntityDao.class);
    }

    public DaoSession newSession() {
        // Each call builds a new session with a session-scoped identity scope.
        return new DaoSession(a_3, IdentityScopeType.Session, c);
    }
    
}
