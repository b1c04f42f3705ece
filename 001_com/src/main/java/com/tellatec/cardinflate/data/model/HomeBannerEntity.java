/*
 * Banner block from JSON with a list of banners, an int layout, and an interval held as a String.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class HomeBannerEntity {
    @JSONField(name = "interval")
    public String interval;

    @JSONField(name = "layout")
    public int layout;

    @JSONField(name = "list")
    public List<BannerEntity> list;
}
