package com.tellatec.videobusiness.audio.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 音频任务详情: the lesson's names, its picture pages, the lesson audio with its lyrics and the
 * point where listening stopped, and the user's follow-up recording.
 */
public class AudioInfoResp extends BaseModel<AudioInfoResp> {
    @JSONField(name = "course_name")
    public String courseName;
    @JSONField(name = "lesson_id")
    public String lessonId;
    @JSONField(name = "lesson_name")
    public String lessonName;
    @JSONField(name = "lesson_subtitle")
    public String lessonSubtitle;
    @JSONField(name = "image_list")
    public List<String> imageList;
    @JSONField(name = "resource_info")
    public ResourceInfo resourceInfo;
    @JSONField(name = "follow_info")
    public FollowInfo followInfo;

    public static class ResourceInfo {
        @JSONField(name = "task_resource_id")
        public String taskResourceId;
        @JSONField(name = "audio_url")
        public String audioUrl;
        @JSONField(name = "lrc_url")
        public String lrcUrl;
        /** How the lyrics are shown. */
        @JSONField(name = "srt_display_mode")
        public int srtDisplayMode;
        /** Where listening stopped, in ms. */
        @JSONField(name = "last_time")
        public int lastTime;
    }

    /** The user's recording from an earlier follow-up, if any. */
    public static class FollowInfo {
        @JSONField(name = "audio_url")
        public String audioUrl;
    }
}
