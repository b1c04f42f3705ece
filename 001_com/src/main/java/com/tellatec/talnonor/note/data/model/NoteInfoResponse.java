package com.tellatec.talnonor.note.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * 请求笔记信息Resp
 */
public class NoteInfoResponse extends BaseModel<NoteInfoResponse> {
    /**
     * 笔记id
     */
    public String id;
    /**
     * 所属课时id
     */
    public String lesson_id;
    /**
     * 课时任务id
     */
    public String lesson_task_id;

    /**
     * 默认文案
     */
    public String default_content;

    /**
     * 实体内容
     */
    public String substance;

    /**
     * 图片信息列表
     */
    public List<NoteImgModel> picture;


    /**
     * 文本最大输入字数
     */
    @JSONField(name = "text_max_count")
    public int inputCount;

    /**
     * 图片最大数量
     */
    @JSONField(name = "img_max_count")
    public int imgMaxCount;

    /**
     * 图片识别已用次数
     */
    public String lesson_pic_ocr_used_count;

    /**
     * 图片识别次数上限
     */
    public String lesson_pic_ocr_limit;


    /**
     * 是否展示AI点评
     */
    public boolean is_show_ai_comment;
}
