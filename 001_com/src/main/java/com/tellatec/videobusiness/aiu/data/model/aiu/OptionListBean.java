package com.tellatec.videobusiness.aiu.data.model.aiu;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of an AIU action: a teacher or classmate message with its question, the AI's
 * response and likes, or a class exercise with its options and branch videos.
 */
public class OptionListBean implements java.io.Serializable {
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "ks_id")
    public String ks_id;
    @JSONField(name = "start_time")
    public long start_time;
    @JSONField(name = "question")
    public String question;
    @JSONField(name = "ai_response")
    public String ai_response;
    @JSONField(name = "user_response")
    public String user_response;
    @JSONField(name = "teacher_name")
    public String teacher_name;
    @JSONField(name = "teacher_icon")
    public String teacher_icon;
    @JSONField(name = "ai_name")
    public String ai_name;
    @JSONField(name = "ai_icon")
    public String ai_icon;
    @JSONField(name = "student_name")
    public String student_name;
    @JSONField(name = "student_icon")
    public String student_icon;
    /** Whether the AI's answer to the question is still awaited. */
    @JSONField(name = "status")
    public boolean status;
    @JSONField(name = "like_status")
    public boolean like_status;
    @JSONField(name = "like_num")
    public int like_num;
    @JSONField(name = "default_video_url")
    public String default_video_url;
    @JSONField(name = "default_video_srt")
    public String default_video_srt;
    @JSONField(name = "option_list")
    public List<OptionBean> option_list = new ArrayList<>();
    /** The option the user picked, kept with the card. */
    @JSONField(name = "select_option")
    public OptionBean selectOptionBean;

    public OptionListBean() {
    }

    /** A free question the user typed. */
    public OptionListBean(String userResponse) {
        this.user_response = userResponse;
    }

    /** Whether a video plays when the exercise times out without an answer. */
    @JSONField(serialize = false)
    public boolean isExistDefaultVideoUrl() {
        return !TextUtils.isEmpty(default_video_url);
    }

    public static class OptionBean implements java.io.Serializable {
        @JSONField(name = "option_id")
        public int option_id;
        @JSONField(name = "option_text")
        public String option_text;
        @JSONField(name = "is_right")
        public boolean is_right;
        @JSONField(name = "video_url")
        public String video_url;
        @JSONField(name = "video_srt_url")
        public String video_srt_url;
        /** The teacher's reply shown once this option is chosen. */
        @JSONField(name = "feedback")
        public String feedback;
        /** Set on the client: chosen by the countdown rather than by the user. */
        public boolean auto_click;
        /** Set on the client: the option is shown as selected. */
        public boolean select;
    }
}
