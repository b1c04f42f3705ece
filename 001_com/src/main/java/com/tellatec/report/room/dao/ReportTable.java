/*
 * Holds the SQL work that ReportDao_Impl and ReportLiveDao_Impl share, parameterized by table
 * name: subclasses supply field accessors and a row factory, the constructor builds one insert and
 * one delete statement adapter around them, and insertRow, deleteRow and rowsOf run those or a
 * select. Each write runs in its own transaction, while reads run outside one.
 */
package com.tellatec.report.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The body Room's compiler gives a DAO, for the two report tables, which share their columns
 * (uid, user_id, data).
 */
abstract class ReportTable<T> {
    private final RoomDatabase db;
    private final String table;
    private final EntityInsertionAdapter<T> inserter;
    private final EntityDeletionOrUpdateAdapter<T> deleter;

    ReportTable(RoomDatabase db, String table) {
        this.db = db;
        this.table = table;
        this.inserter = new EntityInsertionAdapter<T>(db) {
            @Override
            protected String createQuery() {
                // nullif turns a uid of 0 into NULL so SQLite assigns the key: a new entity (uid
                // 0) gets the next id, while a uid of 5 is written as 5 and aborts if that key
                // exists.
                return "INSERT OR ABORT INTO `" + table + "` (`uid`,`user_id`,`data`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, T value) {
                stmt.bindLong(1, uid(value));
                bindText(stmt, 2, userId(value));
                bindText(stmt, 3, data(value));
            }
        };
        this.deleter = new EntityDeletionOrUpdateAdapter<T>(db) {
            @Override
            protected String createQuery() {
                // Matches by uid alone; no row gets uid 0 through the inserter, so an entity never
                // read back deletes nothing.
                return "DELETE FROM `" + table + "` WHERE `uid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, T value) {
                stmt.bindLong(1, uid(value));
            }
        };
    }

    abstract int uid(T row);

    abstract String userId(T row);

    abstract String data(T row);

    abstract T row(int uid, String userId, String data);

    private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
        if (value == null) stmt.bindNull(index); else stmt.bindString(index, value);
    }

    void insertRow(T row) {
        db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only when setTransactionSuccessful was
        // reached, so a failed insert rolls back.
        db.beginTransaction();
        try {
            inserter.insert(row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    void deleteRow(T row) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deleter.handle(row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The user's rows, at most limit of them when limit is not negative. */
    List<T> rowsOf(String userId, int limit) {
        // A limit of 10 gives "... WHERE user_id = ? LIMIT ?" with two arguments; a limit of -1
        // leaves out the clause and uses one.
        String sql = "SELECT * FROM `" + table + "` WHERE user_id = ?" + (limit >= 0 ? " LIMIT ?" : "");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, limit >= 0 ? 2 : 1);
        // A null userId binds NULL, and user_id = NULL matches no row, so the result is empty.
        bindText(statement, 1, userId);
        if (limit >= 0) statement.bindLong(2, limit);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(statement, null);
        try {
            // Columns are found by name, so the table's column order does not matter; a missing
            // column throws.
            int uid = cursor.getColumnIndexOrThrow("uid");
            int user = cursor.getColumnIndexOrThrow("user_id");
            int data = cursor.getColumnIndexOrThrow("data");
            List<T> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                T row = row(cursor.getInt(uid), cursor.getString(user), cursor.getString(data));
                result.add(row);
            }
            return result;
        } finally {
            // release hands the query back to Room's pool, so it comes after the cursor is done.
            cursor.close();
            statement.release();
        }
    }
}
