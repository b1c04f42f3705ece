/*
 * Declares the live-report table's access: a capped read of one user's rows, an insert and a
 * delete by key, carried out by ReportLiveDao_Impl.
 */
package com.tellatec.report.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.tellatec.report.room.model.ReportLiveInfo;

import java.util.List;

@Dao
public interface ReportLiveDao {

    @Query("select * from reportliveinfo where user_id = :userId limit :limit")
    List<ReportLiveInfo> queryBatch(String userId, int limit);

    @Insert
    void insert(ReportLiveInfo reportLiveInfo);

    @Delete
    void delete(ReportLiveInfo reportLiveInfo);
}
