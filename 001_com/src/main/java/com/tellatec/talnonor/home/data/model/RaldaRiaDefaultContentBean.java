/*
 * Pairs a title with the list of default items parsed from the JSON keys title and list.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class RaldaRiaDefaultContentBean {
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "list")
    public List<RaldaRiaDefaultItemBean> itemLists;
}
