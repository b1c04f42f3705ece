package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

// 优势
public class TrainingNewsadvantagelBean {
    // 图片资源
    @JSONField(name = "pic")
    public String pic;

    // 标题
    @JSONField(name = "section_title")
    public String sectionTitle;

    // 内容
    @JSONField(name = "section_intro")
    public String sectionIntro;
}
