/*
 * Implements the empty lesson resource DAO with a constructor that builds four Room statements
 * over the LessonResourceInfo table from the given database: an insert, an update keyed by uid, a
 * delete by lesson id and a delete of every row.
 */
package com.tellatec.download.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellatec.download.room.model.LessonResourceInfo;

public final class LessonResourceDao_Impl implements LessonResourceDao {

    public LessonResourceDao_Impl(RoomDatabase db) {
        new EntityInsertionAdapter<LessonResourceInfo>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, LessonResourceInfo value) {
                // The insert query wraps this value in nullif(?, 0), so a uid of 0 is stored as
                // NULL and SQLite assigns the next key.
                stmt.bindLong(1, value.uid);
                // A null lesson id is bound as SQL NULL, since bindString takes no null.
                if (value.courseLessonId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.courseLessonId);
                }
                // The boolean is stored as 1 for true and 0 for false.
                stmt.bindLong(3, value.download ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict, such as a duplicate uid, abort this
                // statement.
                return "INSERT OR ABORT INTO `LessonResourceInfo`(`uid`,`course_lesson_id`,`download`) VALUES (nullif(?, 0),?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<LessonResourceInfo>(db) {
            @Override
            public void bind(SupportSQLiteStatement stmt, LessonResourceInfo value) {
                stmt.bindLong(1, value.uid);
                if (value.courseLessonId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.courseLessonId);
                }
                stmt.bindLong(3, value.download ? 1 : 0);
                // The fourth parameter fills the WHERE clause, so the row is matched by the
                // entity's current uid.
                stmt.bindLong(4, value.uid);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `LessonResourceInfo` SET `uid` = ?,`course_lesson_id` = ?,`download` = ? WHERE `uid` = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes every row whose course_lesson_id equals the bound value.
                return "delete from lessonresourceinfo where course_lesson_id = ?";
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                return "delete from lessonresourceinfo";
            }
        };
    }
}
