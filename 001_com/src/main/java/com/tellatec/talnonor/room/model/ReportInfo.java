package com.tellatec.talnonor.room.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * @description: 数据库的model
 */

@Entity
public class ReportInfo {
    /**
     * Left at 0 on new objects so insert lets SQLite generate the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo
    public String data;

    public ReportInfo(String userId, String data) {
        this.userId = userId;
        this.data = data;
    }
}
