/*
 * Implements ReportDatabase for Room on the tables named in TABLES, which share one layout: an
 * autoincrement uid plus user_id and data text. The open helper's version-1 delegate creates or
 * drops every table and records the identity hash that Room checks on open. The invalidation
 * tracker watches the same tables, and clearAllTables deletes their rows. Each DAO getter lazily
 * creates one instance under the database's lock.
 */
package com.tellatec.report.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tellatec.report.room.dao.ReportDao;
import com.tellatec.report.room.dao.ReportDao_Impl;
import com.tellatec.report.room.dao.ReportLiveDao;
import com.tellatec.report.room.dao.ReportLiveDao_Impl;

/**
 * ReportDatabase at schema version 1 with its two tables, in the form Room's compiler gives a
 * database; Room.databaseBuilder finds it by this name.
 */
public final class ReportDatabase_Impl extends ReportDatabase {
    /**
     * These names drive creation, dropping, clearing and change tracking alike; a name added here
     * gets all four, with the same three columns.
     */
    private static final String[] TABLES = {"ReportInfo", "ReportLiveInfo"};
    private static final String IDENTITY_HASH = "3b6f1d2a9c8e4f7a0b5c6d7e8f9a0b1c";
    private volatile ReportDao reportDao;
    private volatile ReportLiveDao reportLiveDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    // uid is assigned by SQLite; user_id and data accept null.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `" + table
                            + "` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `data` TEXT)");
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single master row with the current hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open database and starts change tracking on both tables.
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
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Runs one DELETE per table as separate statements, so a failure on the second table
        // leaves the first already emptied.
        for (String table : TABLES) getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
    }

    @Override
    public synchronized ReportDao reportDao() {
        if (reportDao == null) reportDao = new ReportDao_Impl(this);
        return reportDao;
    }

    @Override
    public synchronized ReportLiveDao reportLiveDao() {
        if (reportLiveDao == null) reportLiveDao = new ReportLiveDao_Impl(this);
        return reportLiveDao;
    }
}
