/*
 * Declares a Room database whose only table holds LessonResourceInfo rows, at schema version 1.
 * getInstance builds it once under a lock and gives every caller the same instance. Passing the
 * application context keeps the cached instance from holding a shorter-lived context.
 * allowMainThreadQueries lets DAO calls run on the UI thread.
 */
package com.tellatec.download.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tellatec.download.room.dao.LessonResourceDao;
import com.tellatec.download.room.model.LessonResourceInfo;

@Database(entities = {LessonResourceInfo.class}, version = 1, exportSchema = false)
public abstract class LessonResourceDatabase extends RoomDatabase {

    public abstract LessonResourceDao lessonResourceDao();

    private static final Object mLock = new Object();
    private static LessonResourceDatabase INSTANCE;

    public static LessonResourceDatabase getInstance(Context context) {
        // The lock makes sure concurrent first calls build only one database, and each call takes
        // it.
        synchronized (mLock) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        LessonResourceDatabase.class, "lesson_resource.db").allowMainThreadQueries().build();
            }
            return INSTANCE;
        }
    }
}
