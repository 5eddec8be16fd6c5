/*
 * Maps WebsiteInfoEntity to the website_info table, keyed by the SITE text, with a required URL
 * and an IS_SELECTED flag stored as 0 or 1. bindValues writes an entity into a statement, the read
 * methods rebuild it from a cursor at a column offset, and the key methods make the site string
 * the entity's identity.
 */
package adtv.ilinkedtech.com.greendao.dao;

import adtv.ilinkedtech.com.entity.WebsiteInfoEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class WebsiteInfoEntityDao extends AbstractDao<WebsiteInfoEntity, String> {

    public static final String TABLENAME = "website_info";

    /**
     * Properties of entity WebsiteInfoEntity.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets in readEntity and, plus one, the bind indexes
         * in bindValues; true marks SITE as the primary key.
         */
        public final static Property siteProperty = new Property(0, String.class, "site", true, "SITE");
        public final static Property urlProperty = new Property(1, String.class, "url", false, "URL");
        public final static Property isSelectedProperty = new Property(2, Boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public WebsiteInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"website_info\" (" + //
                "\"SITE\" TEXT PRIMARY KEY NOT NULL ," + // 0: site
                "\"URL\" TEXT NOT NULL ," + // 1: url
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 2: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"website_info\"");
    }

    protected final void bindValues(DatabaseStatement stmt, WebsiteInfoEntity entity) {
        // Clearing drops bindings left over from the previous use of a reused statement; with a
        // null site, index 1 stays unbound and binds NULL.
        stmt.clearBindings();
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(1, site);
        }
        stmt.bindString(2, entity.getUrl());
        // true is stored as 1 and false as 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getIsSelected() ? 1L: 0L);
    }

    protected final void bindValues(SQLiteStatement stmt, WebsiteInfoEntity entity) {
        stmt.clearBindings();
 
        String site = entity.getSite();
        if (site != null) {
            stmt.bindString(1, site);
        }
        stmt.bindString(2, entity.getUrl());
        stmt.bindLong(3, entity.getIsSelected() ? 1L: 0L);
    }

    public String readKey(Cursor cursor, int offset) {
        // The offset lets the columns start anywhere in a wider cursor: with offset 3 the key is
        // read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
    public WebsiteInfoEntity readEntity(Cursor cursor, int offset) {
        WebsiteInfoEntity entity = new WebsiteInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // site
            cursor.getString(offset + 1), // url
            cursor.getShort(offset + 2) != 0 // isSelected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WebsiteInfoEntity entity, int offset) {
        // Overwrites an existing entity's fields in place instead of building a new object.
        entity.setSite(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.getString(offset + 1));
        entity.setIsSelected(cursor.getShort(offset + 2) != 0);
    }
    
    protected final String updateKeyAfterInsert(WebsiteInfoEntity entity, long rowId) {
        // The key is the site text, so the SQLite row id is ignored.
        return entity.getSite();
    }

    @Override
    protected String getKey(WebsiteInfoEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getSite() : null;
    }

    @Override
    protected boolean hasKey(WebsiteInfoEntity entity) {
        return entity.getSite() != null;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
