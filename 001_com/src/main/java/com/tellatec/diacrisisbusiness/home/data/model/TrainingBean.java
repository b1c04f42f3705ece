/*
 * Holds one training entry parsed by fastjson; each public field is bound to the snake_case key in
 * its annotation, such as tag_pic into tagPic, and a missing id stays null.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TrainingBean {
    @JSONField(name = "id")
    public Integer id;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "tag_pic")
    public String tagPic;

    @JSONField(name = "video_url")
    public String videoUrl;

    @JSONField(name = "video_name")
    public String videoName;

    @JSONField(name = "tag_icon_selected")
    public String tagIconSelected;

    @JSONField(name = "tag_icon_unselected")
    public String tagIconUnselected;
}
