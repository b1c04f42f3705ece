/*
 * Home page content list with a server timestamp, which stays "0" if the response omits it.
 */
package com.tellatec.homebusiness.data.model;

import com.tellatec.archservice.data.ov.BaseModel;
import com.tellatec.cardinflate.data.model.HomeContentItem;

import java.util.List;

public class HomeResponse extends BaseModel<HomeResponse> {
    /**
     * 返回时间戳
     */
    public String time = "0";

    public List<HomeContentItem> content;
}
