/*
 * Holds the ids and address of the video being played: course, lesson, task, app, file, signature
 * and URL. The no-argument constructor leaves every field null; FlowPathSaveInfo starts with such
 * an empty instance.
 */
package com.component.videoplayer.player.tx.bean;

public class VideoCommonBean {
    public String courseId;
    public String lessonId;
    public String taskId;
    public String appId;
    public String filedId;
    public String pSign;
    public String video_url;


    public VideoCommonBean(String courseId, String lessonId, String taskId, String appId, String filedId, String pSign, String video_url) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.taskId = taskId;
        this.appId = appId;
        this.filedId = filedId;
        this.pSign = pSign;
        this.video_url = video_url;
    }

    public VideoCommonBean() {

    }
}
