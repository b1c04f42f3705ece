/*
 * Carries the single route string read from the JSON key route.
 */
package com.tellatec.diacrisisbusiness.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

// 训练体验对象
public class TrainingExperienceBean {

    @JSONField(name = "route")
    public String route;
}
