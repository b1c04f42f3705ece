/*
 * Declares the Room database with the single Person entity at schema version 1 and exposes one
 * lazily built instance for the whole process.
 */
package com.tellatec.report.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.tellatec.report.room.dao.StudentDao
import com.tellatec.report.room.model.Person

@Database(
    entities = [Person::class],
    version = 1,
    exportSchema = false
)
abstract class DBFactory: RoomDatabase() {

    abstract fun getStudent(): StudentDao

    companion object {

        private const val DB_NAME = "DBFactory.db"

        @Volatile
        private var dbFactory: DBFactory? = null

        /**
         * Synchronized, so concurrent first calls build only one database; calling buildDatabase
         * directly skips this check and opens another instance.
         */
        @Synchronized
        fun getInstance(context: Context): DBFactory {
            if (dbFactory == null)
                dbFactory = buildDatabase(context)
            return dbFactory!!
        }

        fun buildDatabase(context: Context): DBFactory {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            return Room.databaseBuilder(context, DBFactory::class.java, DB_NAME)
                .allowMainThreadQueries()
                .build()
        }
    }

}
