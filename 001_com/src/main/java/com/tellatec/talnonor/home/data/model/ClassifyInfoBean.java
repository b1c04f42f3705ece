package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A course group of one classify tab: the header row shows its name and course count.
 */
public class ClassifyInfoBean {
    @JSONField(name = "classify_id")
    public int classify_id;
    public String name;
    @JSONField(name = "course_count")
    public Integer course_count;
}
