/*
 * Keeps a single lazily created StudentStore that reads and inserts Person rows through DBFactory,
 * using the application from AppHolder. Each call asks DBFactory again instead of holding a
 * database reference.
 */
package com.tellatec.report

import app.core.AppHolder
import com.tellatec.report.room.DBFactory
import com.tellatec.report.room.model.Person

/**
 * 学生相关数据库
 */
class StudentStore private constructor() {

    companion object {
        @Volatile
        @get:JvmName("createdInstance")
        private var instance: StudentStore? = null
            get() {
                if (field == null) {
                    field = StudentStore()
                }
                return field
            }

        /**
         * Synchronizing here makes the null check and creation in the getter run as one step, so
         * two threads can't create two instances.
         */
        @Synchronized
        fun getInstance() : StudentStore{
            return instance!!
        }
    }

    fun getStudents(): List<Person> {
        return DBFactory.getInstance(AppHolder.getInstance().app).getStudent().all
    }

    fun insertStudent(person: Person): Long {
        return DBFactory.getInstance(AppHolder.getInstance().app).getStudent().insert(person)
    }
}
