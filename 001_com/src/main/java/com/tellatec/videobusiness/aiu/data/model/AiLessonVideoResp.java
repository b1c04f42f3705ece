package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 课程视频实体类: the lesson task's video, its course and title, and the reminder settings.
 */
public class AiLessonVideoResp extends BaseModel<AiLessonVideoResp> {
    @JSONField(name = "course_id")
    public String course_id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "video")
    public LessonVideoBean video;
    @JSONField(name = "action_config")
    public LessonVideoActionConfigBean actionConfig;
}
