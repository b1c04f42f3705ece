/*
 * A video with its timed text nodes: text_list holds the TextType entries, next to its id, title
 * and URL.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoData {
    @JSONField(name = "text_list")
    public List<TextType> textTypes;

    @JSONField(name = "video_id")
    public String videoId;

    @JSONField(name = "video_title")
    public String videoTitle;

    @JSONField(name = "video_url")
    public String videoUrl;
}
