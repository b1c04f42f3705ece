/*
 * Shared audio and picture URLs parsed by fastjson from the common node of KRootDataBean.
 * AccuracyCalculationResponse.getEncourageAudioUrl reads the four audio_follow_read_* fields and
 * audioSpeakGood. Every field is a public String with no initializer, so it stays null unless its
 * key is present.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 常用的文件路径
 */
public class KResCommonBean {

    /**
     * Also the default that getEncourageAudioUrl returns for a null response, an unknown audio key
     * or an empty follow-read URL.
     */
    @JSONField(name = "audio_speak_good")
    public String audioSpeakGood;//认可音频，好厉害的音频，
    @JSONField(name = "audio_speak_no_voice")
    public String audioSpeakNoVoice;// 出绩信号音频
    @JSONField(name = "audio_inspire_find_try_click")
    public String audioInspireFindTryClick;//提示您可以试着点击圈出答案的音频
    @JSONField(name = "audio_inspire_find_again")
    public String audioInspireFindAgain;//提示您可以再次找找别的答案音频

    //答对了，你真棒（音频链接）
    @JSONField(name = "audio_do_well_done")
    public String audioDoWellDone;

    //加油加油，继续（音频链接）
    @JSONField(name = "audio_do_come_on")
    public String audioDoComeOn;

    //答对了，你真棒（图片链接）
    @JSONField(name = "pic_do_well_done")
    public String picDoWellDone;

    //加油加油，继续（图片链接）
    @JSONField(name = "pic_do_come_on")
    public String picDoComeOn;

    //时间倒计时（音频链接）
    @JSONField(name = "time_record_countdown")
    public String timeRecordCountdown;

    //任务完成（音频）
    @JSONField(name="audio_task_list_finish")
    public String audioTaskListFinish;

    //跟读评分--最优提示
    @JSONField(name="audio_follow_read_best")
    public String audioFollowReadBest;

    //跟读评分--较好提示
    @JSONField(name="audio_follow_read_better")
    public String audioFollowReadBetter;

    //跟读评分--良好提示
    @JSONField(name="audio_follow_read_good")
    public String audioFollowReadGood;

    //跟读评分--没听清提示
    @JSONField(name="audio_follow_read_fail")
    public String audioFollowReadFail;
}
