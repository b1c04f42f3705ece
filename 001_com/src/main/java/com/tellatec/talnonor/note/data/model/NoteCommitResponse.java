package com.tellatec.talnonor.note.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

/**
 * 笔记提交Resp: the envelope of a note submit.
 */
public class NoteCommitResponse extends BaseModel<NoteCommitResponse> {
}
