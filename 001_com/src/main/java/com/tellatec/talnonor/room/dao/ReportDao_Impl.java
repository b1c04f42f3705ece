/*
 * Implements the report DAO with Room adapters: insert and delete bind a ReportInfo's fields to
 * prepared SQL inside a transaction, and findByUserId runs a bound query and builds entities from
 * the cursor.
 */
package com.tellatec.talnonor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellatec.talnonor.room.model.ReportInfo;

import java.util.ArrayList;
import java.util.List;

public final class ReportDao_Impl implements ReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReportInfo> __insertionAdapterOfReportInfo;

  private final EntityDeletionOrUpdateAdapter<ReportInfo> __deletionAdapterOfReportInfo;

  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportInfo = new EntityInsertionAdapter<ReportInfo>(__db) {
      @Override
      public String d() {
        // nullif turns a uid of 0 into NULL, so a fresh ReportInfo (uid 0) gets an autoincremented
        // key, while a nonzero uid is inserted as given and aborts on a duplicate key.
        return "INSERT OR ABORT INTO `ReportInfo`(`uid`,`user_id`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(SupportSQLiteStatement stmt, ReportInfo value) {
        stmt.r(1, value.uid);
        // Null strings are bound as SQL NULL, matching the nullable user_id and data columns.
        if (value.userId == null) {
          stmt.B(2);
        } else {
          stmt.i(2, value.userId);
        }
        if (value.data == null) {
          stmt.B(3);
        } else {
          stmt.i(3, value.data);
        }
      }
    };
    this.__deletionAdapterOfReportInfo = new EntityDeletionOrUpdateAdapter<ReportInfo>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `ReportInfo` WHERE `uid` = ?";
      }

      @Override
      public void g(SupportSQLiteStatement stmt, ReportInfo value) {
        // Only uid is bound, so deletion ignores user_id and data and removes nothing when no row
        // has that key.
        stmt.r(1, value.uid);
      }
    };
  }

  @Override
  public void insert(ReportInfo reportInfo) {
    // b before the write, q after it succeeds and f in finally bracket the write; f still runs
    // when the adapter throws, which skips q.
    __db.b();
    try {
      __insertionAdapterOfReportInfo.h(reportInfo);
      __db.q();
    } finally {
      __db.f();
    }
  }

  @Override
  public void delete(ReportInfo reportInfo) {
    __db.b();
    try {
      __deletionAdapterOfReportInfo.h(reportInfo);
      __db.q();
    } finally {
      __db.f();
    }
  }

  @Override
  public List<ReportInfo> findByUserId(String userId) {
    final String _sql = "select * from reportinfo where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and user_id = NULL is never true in SQL, so the result is then an
    // empty list.
    if (userId == null) {
      _statement.B(_argIndex);
    } else {
      _statement.i(_argIndex, userId);
    }
    final Cursor _cursor = __db.o(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final List<ReportInfo> _result = new ArrayList<ReportInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportInfo _item;
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        // The constructor takes only userId and data, so uid is set afterwards from the row.
        _item = new ReportInfo(_tmpUserId,_tmpData);
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are released on every path, including a failed column lookup.
      _cursor.close();
      _statement.l();
    }
  }
}
