/*
 * A timed text node inside VideoData, with colour, size, a start and end time, a type code and its
 * Text entries.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 文本类型节点
 */
public class TextType {

    /**
     * These are the values for the type field. TYPE_SELECT_URL is 0, which is also what type holds
     * when the JSON omits it.
     */
    public static final int TYPE_TIPS = 1; //作为提示展示
    public static final int TYPE_DIALOG = 2; //对话内容
    public static final int TYPE_VOICE_INTERACTION = 3; //语音交互
    public static final int TYPE_COMMUNICATE = 4; //交流
    public static final int TYPE_SELECT_URL = 0;
    public static final int TYPE_BACK = 5; //播放完回到上个视频

    @JSONField(name = "text_color")
    public String textColor;

    @JSONField(name = "text_size")
    public int textSize;

    @JSONField(name = "start_time")
    public long startTime;

    @JSONField(name = "end_time")
    public long endTime;

    @JSONField(name = "key_correct")
    public String keyCorrect;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "text")
    public List<Text> texts;

    @JSONField(name = "question")
    public String question;
}
