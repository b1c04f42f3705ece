/*
 * Self-typed BaseModel response holding one paper_id int, 0 when the key is absent.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

// 错题本id
public class PaperWrongResponse extends BaseModel<PaperWrongResponse> {
    @JSONField(name = "paper_id")
    public int paperId;
}
