/*
 * One picture item, with its pic string and an id kept as a String.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class TrainingNewsDetailItemData {
    @JSONField(name = "pic")
    public String pic;

    @JSONField(name = "id")
    public String id;
}
