/*
 * Declares the ReportInfo operations: insert one entity, delete one matched by its primary key,
 * and list all rows whose user_id equals a given value.
 */
package com.tellatec.talnonor.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.tellatec.talnonor.room.model.ReportInfo;

import java.util.List;

@Dao
public interface ReportDao {

    @Insert
    void insert(ReportInfo reportInfo);

    @Delete
    void delete(ReportInfo reportInfo);

    @Query("select * from reportinfo where user_id = :userId")
    List<ReportInfo> findByUserId(String userId);
}
