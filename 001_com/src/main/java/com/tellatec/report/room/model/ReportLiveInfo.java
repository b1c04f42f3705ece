package com.tellatec.report.room.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A live progress report that could not be sent, kept for the retry path.
 */
@Entity
public class ReportLiveInfo {
    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "user_id")
    public String userId;

    @ColumnInfo
    public String data;

    public ReportLiveInfo(String userId, String data) {
        this.userId = userId;
        this.data = data;
    }
}
