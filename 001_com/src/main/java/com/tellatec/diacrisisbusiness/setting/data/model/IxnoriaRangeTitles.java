package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;

// 列表顶部数据
public class IxnoriaRangeTitles {

    /**
     * Same three titles as the fields on IxnoriaRangeContentBean.
     */
    @JSONField(name = "course_title")
    public String courseTitle;

    @JSONField(name = "buy_status_title")
    public String buyStatusTitle;

    @JSONField(name = "train_title")
    public String trainTitle;
}
