/*
 * Self-typed BaseModel response whose success key is read as an int, 0 when absent.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class UpdataArchivesSettingResponse extends BaseModel<UpdataArchivesSettingResponse> {
    @JSONField(name = "success")
    public int success;
}
