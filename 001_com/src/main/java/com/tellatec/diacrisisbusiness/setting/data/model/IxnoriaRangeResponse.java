/*
 * Range response typed as a BaseModel of itself, carrying the column titles and the course rows.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

// 训练范围数据
public class IxnoriaRangeResponse  extends BaseModel<IxnoriaRangeResponse> {

    @JSONField(name = "titles")
    public IxnoriaRangeTitles titles;

    /**
     * Stays null if the courses key is absent.
     */
    @JSONField(name = "courses")
    public List<IxnoriaRangeContentBean> courses;
}
