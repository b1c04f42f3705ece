package com.tellatec.talnonor.history.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.talnonor.home.data.model.CourseInfoBean;
import com.tellatec.talnonor.home.data.model.PageInfo;

import java.util.List;

/**
 * Response envelope whose data holds one page of recently studied courses and the paging state.
 */
public class RaldaRiaHistoryResponse extends BaseModel<RaldaRiaHistoryResponse> {
    public List<CourseInfoBean> courses;
    public PageInfo page;
}
