/*
 * Training video response model; fastjson fills each public field from the snake_case JSON key
 * named in its @JSONField.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class TrainingVideoPlayerResponse extends BaseModel<TrainingVideoPlayerResponse> {

    @JSONField(name = "tag_pic")
    public String tagPic;

    @JSONField(name = "video_url")
    public String videoUrl;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "id")
    public Integer id;
}
