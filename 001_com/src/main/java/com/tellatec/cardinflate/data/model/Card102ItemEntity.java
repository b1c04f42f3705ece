/*
 * Same three keys as a Card101 item (image_url, title and router), kept as a separate type.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Card102ItemEntity {

    @JSONField(name = "image_url")
    public String imageUrl;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "router")
    public String router;
}
