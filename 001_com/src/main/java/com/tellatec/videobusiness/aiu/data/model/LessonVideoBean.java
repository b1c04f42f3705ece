/*
 * Describes one lesson video resource as fastjson reads it: its dimensions, URLs, ids, study
 * progress and handout files. duration, study_duration and study_status arrive as strings, not
 * numbers, so any arithmetic on them needs a parse first.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LessonVideoBean {

    @JSONField(name = "height")
    public int height;
    @JSONField(name = "width")
    public int width;
    @JSONField(name = "duration")
    public String duration;
    @JSONField(name = "video_url")
    public String video_url;
    @JSONField(name = "video_id")
    public String video_id;
    @JSONField(name = "video_srt_url")
    public String video_srt_url;
    @JSONField(name = "study_duration")
    public String study_duration;
    @JSONField(name = "study_status")
    public String study_status;
    @JSONField(name = "lesson_task_resource_id")
    public String lesson_task_resource_id;
    @JSONField(name = "lesson_task_id")
    public String lesson_task_id;
    @JSONField(name = "resource_type")
    public String resource_type;
    /**
     * This is a list with no initial value, so it stays null when nothing is bound to it.
     */
    @JSONField(name = "handout_file")
    public List<String> handout_file;
    @JSONField(name = "file_id")
    public String file_id;

}
