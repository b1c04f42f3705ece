/*
 * Holds one AI reply to a student's question, which fastjson maps from snake_case keys such as
 * ai_content and student_name. Only clientUnique has no JSONField annotation, so no explicit key
 * is bound to it. toString lists every field and puts quotes around id, even though id is an int.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 *AI回复
 */
public class AiAnswerBean extends BaseModel<AiAnswerBean> {

    @JSONField(name = "question")
    public String question;

    @JSONField(name = "ai_content")
    public String aiContent;

    @JSONField(name = "status")
    public String status;

    @JSONField(name = "student_icon")
    public String studentIcon;

    @JSONField(name = "student_name")
    public String studentName;

    @JSONField(name = "id")
    public int id;

    /**
     * The JSON key is spelt sensiyive_content, and the annotation must keep that exact spelling or
     * the key will no longer bind.
     */
    @JSONField(name = "sensiyive_content")
    public String sensiyiveContent;

    public String clientUnique;

    public AiAnswerBean() {
    }

    @Override
    public String toString() {
        return "AiAnswerBean{" +
                "question='" + question + '\'' +
                ", aiContent='" + aiContent + '\'' +
                ", status='" + status + '\'' +
                ", studentIcon='" + studentIcon + '\'' +
                ", studentName='" + studentName + '\'' +
                ", id='" + id + '\'' +
                ", sensiyiveContent='" + sensiyiveContent + '\'' +
                ", clientUnique='" + clientUnique + '\'' +
                '}';
    }
}
