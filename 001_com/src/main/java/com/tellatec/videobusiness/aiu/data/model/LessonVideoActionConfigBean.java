/*
 * Flat settings for video prompts: a tip video with its normal and error URL and text, plus
 * several int counters and a break-tip status.
 */
package com.tellatec.videobusiness.aiu.data.model;

/**
 * 课程教学视频YY指令设置基本数据
 */
public class LessonVideoActionConfigBean {
    public int tip_video_resource_id;
    public String tip_video_url;
    public String tip_video_err_url;
    public String tip_video_content;
    public String tip_video_err_content;
    public int study_remind_num;
    public int no_operation_num;
    public int break_tip_status;
    public int study_error_num;
}
