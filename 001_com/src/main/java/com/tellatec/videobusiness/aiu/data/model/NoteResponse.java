/*
 * Holds a lesson's notes: its id, its name, and the parts list that fastjson binds from the JSON
 * key node into PartEntity items.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 *试听课，笔记实体类
 */
public class NoteResponse extends BaseModel<NoteResponse> {

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "name")
    public String lessonName;

    @JSONField(name = "node")
    public List<PartEntity> parts;
}
