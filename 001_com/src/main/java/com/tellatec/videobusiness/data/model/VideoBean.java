/*
 * A playable video with its title, URL and id, the timed ActionBean list under actions, and four
 * feedback audio URLs that share key names with KResCommonBean.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoBean {

    @JSONField(name = "video_title")
    public String videoTitle;

    @JSONField(name = "video_url")
    public String videoUrl;

    @JSONField(name = "video_id")
    public String videoId;

    /**
     * Each ActionBean gives its own start_time and end_time as ints.
     */
    @JSONField(name = "actions")
    public List<ActionBean> actionBeans;

    //答对了，你真棒（音频链接）
    @JSONField(name = "audio_do_well_done")
    public String audioDoWellDone;

    //加油加油，继续（音频链接）
    @JSONField(name = "audio_do_come_on")
    public String audioDoComeOn;

    //认可音频，好厉害的音频
    @JSONField(name = "audio_speak_good")
    public String audioSpeakGood;

    //出绩信号音频
    @JSONField(name = "audio_speak_no_voice")
    public String audioSpeakNoVoice;

}
