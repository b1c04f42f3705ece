/*
 * Holds one AI query result: whether a keyword was hit, a type, an optional video URL and a
 * status, plus ids that tie it to a lesson chat and an exercise post. status is a boxed Boolean,
 * so it can be null when the key is absent, unlike the primitive isKeyword.
 */
package com.tellatec.videobusiness.aiu.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

/**
 *AI问询
 */
public class AiAskBean extends BaseModel<AiAskBean> {
    //是否命中关键字
    @JSONField(name = "is_keyword")
    public boolean isKeyword;

    /**
     * Starts at 0 and stays 0 when no type value is bound.
     */
    @JSONField(name = "type")
    public int type = 0;

    @JSONField(name = "video_url")
    public String videoUrl;

    @JSONField(name = "status")
    public Boolean status;

    @JSONField(name = "lesson_task_chats_id")
    public int lessonTaskChatId;

    /**
     * This field has no annotation, so its Java name, user_response, is its only name.
     */
    public String user_response;

    @JSONField(name = "clientUnique")
    public String clientUnique;//前端自己的ID

    @JSONField(name = "ks_exercises_id")
    public String ksExercisesId;//题贴ID

    @JSONField(name = "sensiyive_content")
    public String sensiyiveContent;//敏感内容

    @Override
    public String toString() {
        return "AiAskBean{" +
                "status=" + status +
                ", lessonTaskChatId='" + lessonTaskChatId + '\'' +
                ", clientUnique='" + clientUnique + '\'' +
                ", ksExercisesId='" + ksExercisesId + '\'' +
                ", sensiyiveContent='" + sensiyiveContent + '\'' +
                '}';
    }
}
