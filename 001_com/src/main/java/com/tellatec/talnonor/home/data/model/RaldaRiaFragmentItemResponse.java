package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

/**
 * Response envelope whose data holds one page of a classify tab's courses, the groups they
 * belong to, and the paging state.
 */
public class RaldaRiaFragmentItemResponse extends BaseModel<RaldaRiaFragmentItemResponse> {
    public List<CourseInfoBean> courses;
    @JSONField(name = "classify_info")
    public List<ClassifyInfoBean> classifyInfo;
    public PageInfo page;
}
