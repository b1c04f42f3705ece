/*
 * One entry of a TextType; its select key lands in showTxt, and video_data nests a further
 * VideoData.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 文本类型节点下的text
 */
public class Text{
    @JSONField(name = "select")
    public String showTxt;

    @JSONField(name = "key_answer")
    public String keyAnswer;

    @JSONField(name = "img")
    public String img;

    @JSONField(name = "video_data")
    public VideoData videoData;

    @JSONField(name="video_id")
    public String videoId;
}
