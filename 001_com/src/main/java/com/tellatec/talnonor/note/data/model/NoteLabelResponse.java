package com.tellatec.talnonor.note.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 笔记标签Resp
 */
public class NoteLabelResponse extends BaseModel<NoteLabelResponse> {
}
