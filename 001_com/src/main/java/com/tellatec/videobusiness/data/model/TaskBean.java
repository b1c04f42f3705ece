package com.tellatec.videobusiness.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One task of an interactive lesson (an entry of KRootDataBean.taskBeans): its id, which taskBind
 * sends as excuse_id, its main and sub videos, and the question resources its actions open.
 */
public class TaskBean {
    @JSONField(name = "id")
    public String id;

    @JSONField(name = "videos")
    public VideoGroupBean videos;

    @JSONField(name = "resource")
    public ResTypesBean resource;
}
