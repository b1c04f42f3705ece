/*
 * Right-answer and wrong-answer feedback audio and picture URLs, read from the answer_analysis
 * node of a ResTypeCommonBean into four String fields.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

//反馈图片以及音频集合
public class ResFeedBackBean {
    @JSONField(name = "correct_feed_back_audio_url")
    public String correctAudioUrl; // 答对音频链接
    
    @JSONField(name = "correct_feed_back_pic_url")
    public String correctPicUrl; // 答对图片链接
    
    @JSONField(name = "error_feed_back_audio_url")
    public String errorAudioUrl; // 答错音频链接
    
    @JSONField(name = "error_feed_back_pic_url")
    public String errorPicUrl; // 答错图片链接

}
