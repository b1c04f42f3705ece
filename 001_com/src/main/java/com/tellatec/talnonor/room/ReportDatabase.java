/*
 * Room database over the single ReportInfo entity at schema version 1, handing out one shared
 * instance built lazily on first request.
 */
package com.tellatec.talnonor.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.tellatec.talnonor.room.dao.ReportDao;
import com.tellatec.talnonor.room.model.ReportInfo;

/**
 * @Description: 数据库文件
 */

@Database(entities = {ReportInfo.class}, version = 1, exportSchema = false)
public abstract class ReportDatabase extends RoomDatabase {

    public abstract ReportDao reportDao();

    private static ReportDatabase instance;
    private static final Object lock = new Object();

    public static ReportDatabase getInstance(Context context) {
        // Every call takes the lock, so concurrent first calls cannot build two instances.
        synchronized (lock) {
            if (instance == null) {
                // The application context keeps the cached database from holding a shorter-lived
                // context.
                instance = Room.a(context.getApplicationContext(), ReportDatabase.class, "report.db")
                        .a()
                        .b();
            }
            return instance;
        }
    }
}
