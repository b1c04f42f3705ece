package com.tellatec.talnonor.note.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 笔记引导说明Resp
 */
public class NoteGuideResponse extends BaseModel<NoteGuideResponse> {

    /**
     * 引导说明视频
     */
    public String guide_video;

    /**
     * 引导说明文案
     */
    public String guide_content;
}
