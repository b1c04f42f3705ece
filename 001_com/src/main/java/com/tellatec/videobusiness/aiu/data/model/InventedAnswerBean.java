/*
 * Holds one entry in a list of answers written by students. fastjson maps it from snake_case keys,
 * and it also carries client-side state. mActionListBean and clientUnique have no JSONField name,
 * and selected is true for the chosen entry. toString leaves out mActionListBean,
 * lessonKnowledgeId, chatsId and selected, so those never show in logs built from it.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean;

/**
 * 瞎写回复实体类
 */
public class InventedAnswerBean extends BaseModel<InventedAnswerBean> {

    @JSONField(name = "question")
    public String question;

    public ActionListBean mActionListBean;

    @JSONField(name = "student_icon")
    public String studentIcon;

    @JSONField(name = "student_name")
    public String studentName;

    @JSONField(name = "user_response")
    public String userResponse;

    @JSONField(name = "ks_exercises_id")
    public String ksExercisesId;//题贴ID

    @JSONField(name = "lesson_knowledge_id")
    public String lessonKnowledgeId;//知识点ID
    @JSONField(name = "chats_id")
    public int chatsId;

    @JSONField(name = "id")
    public int id;

    @JSONField(name = "status")
    public boolean status;

    @JSONField(name = "selected")
    public boolean selected; //true表示选中状态

    /**
     * The Java field is spelt sensitiveContent, but the JSON key stays sensiyive_content, the same
     * key that AiAnswerBean and AiAskBean use.
     */
    @JSONField(name = "sensiyive_content")
    public String sensitiveContent;//敏感内容

    public String clientUnique;//前端自己的ID

    public InventedAnswerBean() {
    }

    @Override
    public String toString() {
        return "InventedAnswerBean{" +
                "question='" + question + '\'' +
                ", studentIcon='" + studentIcon + '\'' +
                ", studentName='" + studentName + '\'' +
                ", userResponse='" + userResponse + '\'' +
                ", ksExercisesId='" + ksExercisesId + '\'' +
                ", id='" + id + '\'' +
                ", status=" + status +
                ", sensitiveContent='" + sensitiveContent + '\'' +
                ", clientUnique='" + clientUnique + '\'' +
                '}';
    }
}
