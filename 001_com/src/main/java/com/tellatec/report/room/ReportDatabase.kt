/*
 * A Room database over ReportInfo and ReportLiveInfo, with one DAO for each, opened through a
 * single process-wide instance.
 */
package com.tellatec.report.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellatec.report.room.dao.ReportDao
import com.tellatec.report.room.dao.ReportLiveDao
import com.tellatec.report.room.model.ReportLiveInfo
import com.tellatec.talnonor.room.model.ReportInfo

/**
 * Progress reports (lessons and live) that failed to send, kept per user until a retry succeeds.
 */
@Database(entities = [ReportInfo::class, ReportLiveInfo::class], version = 1, exportSchema = false)
abstract class ReportDatabase : RoomDatabase() {

    abstract fun reportDao(): ReportDao

    abstract fun reportLiveDao(): ReportLiveDao

    companion object {
        @Volatile
        private var instance: ReportDatabase? = null

        /**
         * Synchronized, so the first call builds the database exactly once. It uses the
         * application context, so no Activity is held, and later calls ignore their context
         * argument.
         */
        @Synchronized
        fun getInstance(context: Context): ReportDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(context.applicationContext, ReportDatabase::class.java, "report_progress.db").build()
            }
            return instance!!
        }
    }
}
