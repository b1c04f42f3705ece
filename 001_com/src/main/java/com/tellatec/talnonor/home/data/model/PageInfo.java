package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Paging state of a course list: hasMore is 1 while further pages exist.
 */
public class PageInfo {
    @JSONField(name = "has_more")
    public int hasMore;
}
