/*
 * Implements DBFactory for Room. createOpenHelper gives the SQLite helper a version-1 delegate
 * that creates the Person table and Room's master table holding the identity hash, and drops
 * Person on request. Room compares that stored hash with the expected one when the database opens.
 * createInvalidationTracker watches Person, clearAllTables empties it, and getStudent lazily
 * builds a single StudentDao_Impl for this database.
 */
package com.tellatec.report.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tellatec.report.room.dao.StudentDao;
import com.tellatec.report.room.dao.StudentDao_Impl;

/**
 * DBFactory at schema version 1 with its one Person table, in the form Room's compiler gives a
 * database; Room.databaseBuilder finds it by this name.
 */
public final class DBFactory_Impl extends DBFactory {
    /**
     * bh and isPolice are NOT NULL, so every insert must supply them; id is assigned by SQLite
     * when left out.
     */
    private static final String CREATE_PERSON = "CREATE TABLE IF NOT EXISTS `Person` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "`name` TEXT, `feature` BLOB, `bh` TEXT NOT NULL, `loginName` TEXT, `isPolice` INTEGER NOT NULL)";
    private static final String IDENTITY_HASH = "5f0c7a3e2b1d4c6e8a9b0c1d2e3f4a5b";
    /**
     * Volatile so the unlocked first check in getStudent sees a fully built DAO.
     */
    private volatile StudentDao studentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_PERSON);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row carrying the current hash, even if
                // creation runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Person`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts change tracking, so observers of Person hear
                // about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "Person");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Person`");
    }

    @Override
    public StudentDao getStudent() {
        // Double-checked: the second test inside the lock stops two racing callers from each
        // building a DAO.
        if (studentDao == null) {
            synchronized (this) {
                if (studentDao == null) studentDao = new StudentDao_Impl(this);
            }
        }
        return studentDao;
    }
}
