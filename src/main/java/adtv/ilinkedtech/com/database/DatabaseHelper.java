/*
 * Opens the greenDAO database through DaoMaster.DevOpenHelper; the upgrade hook only defers to the
 * parent, so schema upgrades get the parent's handling.
 */
package adtv.ilinkedtech.com.database;

import adtv.ilinkedtech.com.greendao.dao.DaoMaster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class DatabaseHelper extends DaoMaster.DevOpenHelper {
    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
