/*
 * Home page top tab list, each entry a HomeTabItem.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;

import java.util.List;

public class HomeTabResponse extends BaseModel<HomeTabResponse> {
    /**
     * 顶部tab列表
     */
    public List<HomeTabItem> list;
}
