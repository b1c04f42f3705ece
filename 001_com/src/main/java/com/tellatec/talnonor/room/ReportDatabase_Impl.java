/*
 * Concrete Room database for the ReportInfo table: it supplies an open helper whose delegate
 * creates, drops and checks the schema, an invalidation tracker watching that table, and a lazily
 * built DAO. Create and open events are passed on to the callbacks in mCallbacks.
 */
package com.tellatec.talnonor.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tellatec.talnonor.room.dao.ReportDao;
import com.tellatec.talnonor.room.dao.ReportDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ReportDatabase_Impl extends ReportDatabase {
  /**
   * Volatile so the unsynchronized first read in reportDao sees a fully constructed DAO.
   */
  private volatile ReportDao _reportDao;

  @Override
  protected SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
    // The delegate's 1 matches the schema version; the first hash string is the one also written
    // into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(SupportSQLiteDatabase db) {
        db.h("CREATE TABLE IF NOT EXISTS `ReportInfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT, `data` TEXT)");
        db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema identity hash so a later open can compare it with the hash
        // passed below.
        db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9701fbdfecf7596e57e33ccd42e6ed2b\")");
      }

      @Override
      public void b(SupportSQLiteDatabase db) {
        // Drops only the entity table; room_master_table is left in place.
        db.h("DROP TABLE IF EXISTS `ReportInfo`");
      }

      @Override
      protected void c(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase db) {
        // The database is stored in mDatabase and passed to l before the callbacks see it.
        mDatabase = db;
        l(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      protected void e(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsReportInfo = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, not-null flag and primary-key position: uid is the sole
        // key column at position 1, while user_id and data are nullable with 0 meaning not part of
        // the key.
        _columnsReportInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsReportInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsReportInfo.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReportInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReportInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReportInfo = new TableInfo("ReportInfo", _columnsReportInfo, _foreignKeysReportInfo, _indicesReportInfo);
        final TableInfo _existingReportInfo = TableInfo.a(db, "ReportInfo");
        // Any difference between the expected and actual table, such as a missing column, fails
        // the open with both descriptions in the message.
        if (! _infoReportInfo.equals(_existingReportInfo)) {
          throw new IllegalStateException("Migration didn't properly handle ReportInfo(com.tellatec.talnonor.room.model.ReportInfo).\n"
                  + " Expected:\n" + _infoReportInfo + "\n"
                  + " Found:\n" + _existingReportInfo);
        }
      }
    }, "9701fbdfecf7596e57e33ccd42e6ed2b", "ec4b2c48d455ff1d3348eebfb86aa75a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final SupportSQLiteOpenHelper _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker d() {
    // Only ReportInfo is tracked, so observers hear about changes to that table alone.
    return new InvalidationTracker(this, "ReportInfo");
  }

  @Override
  public ReportDao reportDao() {
    // Double-checked lazy creation: the fast path skips locking once the DAO exists, and the
    // recheck under the lock stops two threads from each creating one.
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }
}
