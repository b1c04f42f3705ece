/*
 * Maps one detail section to a title, an intro and the modules list, which stays null when the
 * modules key is absent.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

// 训练资讯详情title + modules
public class TrainingNewsDetailBean {

    @JSONField(name = "section_title")
    public String sectionTitle;

    @JSONField(name = "section_intro")
    public String sectionIntro;

    @JSONField(name = "modules")
    public List<TrainingNewsDetailItemBean> modules;
}
