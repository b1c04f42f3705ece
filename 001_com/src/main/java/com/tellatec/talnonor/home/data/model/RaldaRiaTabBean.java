package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One course-classify tab of the study page: its name, id and course count. isSelected is the
 * page's own highlight state, not sent by the server.
 */
public class RaldaRiaTabBean {
    public int id;
    public String name;
    public int total;
    @JSONField(serialize = false, deserialize = false)
    public boolean isSelected;
}
