package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * Response envelope whose data holds the study page's course-classify tabs.
 */
public class RaldaRiaTabResponse extends BaseModel<RaldaRiaTabResponse> {
    @JSONField(name = "content_lists")
    public List<RaldaRiaTabBean> contentLists;
}
