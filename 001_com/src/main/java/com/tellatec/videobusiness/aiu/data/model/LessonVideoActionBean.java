/*
 * One timed segment of a lesson video: a start time, an end time and the action code tied to that
 * span.
 */
package com.tellatec.videobusiness.aiu.data.model;

/**
 * 课程教学视频分段YY指令实体类
 */
public class LessonVideoActionBean{
    public int start_time;
    public int end_time;
    public int action;
}
