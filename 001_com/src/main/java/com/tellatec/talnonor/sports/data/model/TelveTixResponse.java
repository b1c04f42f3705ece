/*
 * Plain public-field model extending BaseModel. video_list holds nested Video entries, each with
 * an upload date, cover URL, file URL and a numeric status code.
 */
package com.tellatec.talnonor.sports.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 训练视频作业Resp：作业要求与已提交的视频
 */
public class TelveTixResponse extends BaseModel<TelveTixResponse> {
    /**
     * 作业要求
     */
    public String lesson_demand;

    /**
     * 已提交的视频，最近的在前
     */
    public List<Video> video_list;

    public static class Video {
        public String upload_date;
        public String cover_url;
        /**
         * 3：已转码，可播放
         */
        public int status;
        public String video_file_url;
    }
}
