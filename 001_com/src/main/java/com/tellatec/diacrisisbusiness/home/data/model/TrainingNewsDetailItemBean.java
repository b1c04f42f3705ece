/*
 * Describes one module by an int type, a title and its list of picture items; a missing type reads
 * 0.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class TrainingNewsDetailItemBean {
    @JSONField(name = "type")
    public int type;

    // 图片容器
    @JSONField(name = "data")
    public List<TrainingNewsDetailItemData> data;
    @JSONField(name = "title")
    public String title;
}
