package com.tellatec.download.room.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 课程资源下载状态
 */
@Entity
public class LessonResourceInfo {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "course_lesson_id")
    public String courseLessonId;

    @ColumnInfo(name = "download")
    public boolean download;//下载状态

    /**
     * The uid is left at 0, which the insert in LessonResourceDao_Impl turns into NULL so the
     * database picks the key.
     */
    public LessonResourceInfo(String courseLessonId, boolean download) {
        this.courseLessonId = courseLessonId;
        this.download = download;
    }
}
