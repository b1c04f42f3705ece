/*
 * Room DAO for Person rows, inheriting all its operations from BaseDao.
 */
package com.tellatec.report.room.dao

import androidx.room.Dao
import com.tellatec.report.room.model.Person

@Dao
abstract class StudentDao : BaseDao<Person>()
