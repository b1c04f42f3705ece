/*
 * Room data access for ReportInfo rows matched by their user_id column: it fetches all of a user's
 * rows or at most limit of them, and inserts or deletes one row.
 */
package com.tellatec.report.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.tellatec.talnonor.room.model.ReportInfo;

import java.util.List;

@Dao
public interface ReportDao {

    @Query("select * from reportinfo where user_id = :userId")
    List<ReportInfo> queryByUserId(String userId);

    @Query("select * from reportinfo where user_id = :userId limit :limit")
    List<ReportInfo> queryBatch(String userId, int limit);

    @Insert
    void insertReport(ReportInfo reportInfo);

    @Delete
    void deleteReport(ReportInfo reportInfo);

}
