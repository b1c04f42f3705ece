/*
 * Response wrapper extending BaseModel whose content field carries the default title and item
 * list.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

public class RaldaRiaDefaultNewsResponse extends BaseModel<RaldaRiaDefaultNewsResponse> {
    @JSONField(name = "content")
    public RaldaRiaDefaultContentBean content;
}
