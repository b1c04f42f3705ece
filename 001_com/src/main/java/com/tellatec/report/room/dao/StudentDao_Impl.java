/*
 * Stores and reads Person rows: insert writes one entity with INSERT OR REPLACE inside a
 * transaction and returns its row id, while getAll reads every row outside a transaction and
 * rebuilds each Person from the cursor by column position.
 */
package com.tellatec.report.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellatec.report.room.model.Person;

import java.util.ArrayList;
import java.util.List;

/**
 * StudentDao over the Person table, in the form Room's compiler gives a DAO.
 */
public final class StudentDao_Impl extends StudentDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<Person> insertionAdapter;

    public StudentDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<Person>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE deletes any row clashing on a unique key before writing, so inserting
                // a Person with an existing id overwrites it; a null id lets SQLite choose one.
                return "INSERT OR REPLACE INTO `Person` (`id`,`name`,`feature`,`bh`,`loginName`,`isPolice`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Person value) {
                if (value.getId() == null) stmt.bindNull(1); else stmt.bindLong(1, value.getId());
                if (value.getName() == null) stmt.bindNull(2); else stmt.bindString(2, value.getName());
                if (value.getFeature() == null) stmt.bindNull(3); else stmt.bindBlob(3, value.getFeature());
                // bh is bound with no null check, so it must be non-null; isPolice is stored as 1
                // or 0.
                stmt.bindString(4, value.getBh());
                if (value.getLoginName() == null) stmt.bindNull(5); else stmt.bindString(5, value.getLoginName());
                stmt.bindLong(6, value.isPolice() ? 1 : 0);
            }
        };
    }

    @Override
    public long insert(Person item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = insertionAdapter.insertAndReturnId(item);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<Person> getAll() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `Person`", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(statement, null);
        try {
            List<Person> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reading by position assumes the table lists its columns in the insert's order;
                // isNull keeps a NULL id as null instead of getLong's 0, and any non-zero int in
                // column 5 becomes true.
                result.add(new Person(
                        cursor.isNull(0) ? null : cursor.getLong(0),
                        cursor.getString(1),
                        cursor.isNull(2) ? null : cursor.getBlob(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getInt(5) != 0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
