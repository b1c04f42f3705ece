/*
 * Splits videos into the main list and the sub list, both of VideoBean.
 */
package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class VideoGroupBean {
    @JSONField(name = "main")
    public List<VideoBean> mainVideos;

    @JSONField(name = "sub")
    public List<VideoBean> subVideos;
}
