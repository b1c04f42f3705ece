/*
 * Lesson response read by fastjson: lesson name, course id and lesson id, plus the node array
 * parsed into PartEntity items.
 */
package com.tellatec.talnonor.study.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class StudyPartResponse extends BaseModel<StudyPartResponse> {

    @JSONField(name = "name")
    public String lessonName;
    @JSONField(name = "course_id")
    public int courseId;
    @JSONField(name = "id")
    public int id;
    @JSONField(name = "node")
    public List<PartEntity> parts;

}
