/*
 * Holds a follow-read scoring result and picks the matching encouragement audio URL from a
 * KResCommonBean, falling back to audioSpeakGood.
 */
package com.tellatec.videobusiness.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 	"audio_key": "audio_follow_read_good",
 * 	"is_pass": true
 */
public class AccuracyCalculationResponse  extends BaseModel<AccuracyCalculationResponse> {

    /**
     * Looked up in getEncourageAudioUrl against the four audio_follow_read_* keys.
     */
    @JSONField(name = "audio_key")
    public String audioKey;

    // 是否通过，控制是否进入下一个动作
    @JSONField(name = "is_pass")
    public boolean isPass;

    /**
     * 获取认可音频链接
     */
    public static String getEncourageAudioUrl(KResCommonBean kResCommonBean, AccuracyCalculationResponse response) {
        if (response == null) {
            return kResCommonBean.audioSpeakGood;
        }

        Map<String, String> audioMap = new HashMap<>();
        audioMap.put("audio_follow_read_best", kResCommonBean.audioFollowReadBest);
        audioMap.put("audio_follow_read_better", kResCommonBean.audioFollowReadBetter);
        audioMap.put("audio_follow_read_good", kResCommonBean.audioFollowReadGood);
        audioMap.put("audio_follow_read_fail", kResCommonBean.audioFollowReadFail);
        // A key outside the four, or one whose URL is null or empty, falls through to
        // audioSpeakGood. For example, "audio_follow_read_fail" with an empty audioFollowReadFail
        // returns audioSpeakGood. kResCommonBean must not be null.
        if (audioMap.containsKey(response.audioKey) && !TextUtils.isEmpty(audioMap.get(response.audioKey))) {
            return audioMap.get(response.audioKey);
        }
        return kResCommonBean.audioSpeakGood;
    }

}
