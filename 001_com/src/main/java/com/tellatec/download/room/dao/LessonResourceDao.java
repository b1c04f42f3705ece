/*
 * Marks an empty interface as a Room data access object; it declares no queries.
 */
package com.tellatec.download.room.dao;

import androidx.room.Dao;

@Dao
public interface LessonResourceDao {
}
