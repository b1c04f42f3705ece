/*
 * Implements LessonResourceDatabase on top of Room's runtime. createOpenHelper supplies the SQL
 * that creates and drops the LessonResourceInfo table. It also checks that an existing table
 * matches the expected columns, and forwards create and open events to registered callbacks.
 * clearAllTables empties the table in a transaction and then compacts the file. lessonResourceDao
 * lazily creates one shared DAO bound to this database.
 */
package com.tellatec.download.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tellatec.download.room.dao.LessonResourceDao;
import com.tellatec.download.room.dao.LessonResourceDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonResourceDatabase_Impl extends LessonResourceDatabase {
  private volatile LessonResourceDao _lessonResourceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 and the two hash strings are compared with what the file stores, so
    // Room can detect schema changes on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LessonResourceInfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `course_lesson_id` TEXT, `download` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the identity hash that later opens read back and compare.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"53bc4fb3293b7fda0053806e46a78ad5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LessonResourceInfo`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the builder, so both loops are
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker uses this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // uid is marked NOT NULL with primary-key position 1, while course_lesson_id may be null
        // and is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLessonResourceInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsLessonResourceInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsLessonResourceInfo.put("course_lesson_id", new TableInfo.Column("course_lesson_id", "TEXT", false, 0));
        _columnsLessonResourceInfo.put("download", new TableInfo.Column("download", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonResourceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonResourceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonResourceInfo = new TableInfo("LessonResourceInfo", _columnsLessonResourceInfo, _foreignKeysLessonResourceInfo, _indicesLessonResourceInfo);
        final TableInfo _existingLessonResourceInfo = TableInfo.read(_db, "LessonResourceInfo");
        // A table that differs in any column, foreign key or index makes the open fail here,
        // rather than letting DAO queries run against the wrong schema.
        if (! _infoLessonResourceInfo.equals(_existingLessonResourceInfo)) {
          throw new IllegalStateException("Migration didn't properly handle LessonResourceInfo(com.tellatec.download.room.model.LessonResourceInfo).\n"
                  + " Expected:\n" + _infoLessonResourceInfo + "\n"
                  + " Found:\n" + _existingLessonResourceInfo);
        }
      }
    }, "53bc4fb3293b7fda0053806e46a78ad5", "6737ac17ba62596033b5cdb901c40870");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only LessonResourceInfo is tracked, so observers are notified when that table changes.
    return new InvalidationTracker(this, "LessonResourceInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LessonResourceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deleted rows leave the write-ahead
      // log. VACUUM is skipped while a transaction is still open, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LessonResourceDao lessonResourceDao() {
    // Double-checked locking: the volatile field lets the fast path see a fully built DAO, and the
    // synchronized block makes sure only one is created.
    if (_lessonResourceDao != null) {
      return _lessonResourceDao;
    } else {
      synchronized(this) {
        if(_lessonResourceDao == null) {
          _lessonResourceDao = new LessonResourceDao_Impl(this);
        }
        return _lessonResourceDao;
      }
    }
  }
}
