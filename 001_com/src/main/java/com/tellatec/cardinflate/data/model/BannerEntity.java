package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One banner of a HomeBannerEntity: its image and the router a tap opens.
 */
public class BannerEntity {
    @JSONField(name = "image_url")
    public String imageUrl;

    @JSONField(name = "router")
    public String router;
}
