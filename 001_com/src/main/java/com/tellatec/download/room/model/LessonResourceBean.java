package com.tellatec.download.room.model;

/**
 * One lesson's download record as kept in the lesson_finish.json file (LessonResourceInfo is its
 * Room row).
 */
public class LessonResourceBean {
    public String courseLessonId;

    public boolean download;
}
