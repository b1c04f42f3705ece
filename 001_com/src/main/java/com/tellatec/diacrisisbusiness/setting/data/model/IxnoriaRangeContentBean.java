/*
 * One row of the range list, either a header or a course row, chosen by viewType.
 */
package com.tellatec.diacrisisbusiness.setting.data.model;

import com.alibaba.fastjson.annotation.JSONField;

// 确诊范围列表content
public class IxnoriaRangeContentBean {

    /**
     * viewType values; a new bean is TYPE_CONTENT until it is set to TYPE_HEAD.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_CONTENT = 1;

    // viewType = TYPE_CONTENT 视图内部数据
    public int viewType = TYPE_CONTENT;
    /**
     * These start as empty strings, not null, and carry no JSON name.
     */
    public String courseTitle = "";
    public String buyStatusTitle = "";
    public String trainTitle = "";

    @JSONField(name = "course_id")
    public int courseId;

    @JSONField(name = "goods_id")
    public int goodsId;

    @JSONField(name = "show_name")
    public String showName;

    @JSONField(name = "owned")
    public int owned;

    @JSONField(name = "is_add")
    public int isAdd;

    /**
     * The owned_name key fills shoppingTxt.
     */
    @JSONField(name = "owned_name")
    public String shoppingTxt;

    @JSONField(name = "type")
    public int type;

    @JSONField(name = "route")
    public String route;

    /**
     * Prints only the five course fields, not viewType, the titles, shoppingTxt, type or route.
     */
    @Override
    public String toString() {
        return "IxnoriaRangeContentBean{" +
            "courseId=" + courseId +
            ", goodsId=" + goodsId +
            ", showName='" + showName + '\'' +
            ", owned=" + owned +
            ", isAdd=" + isAdd +
            '}';
    }
}
