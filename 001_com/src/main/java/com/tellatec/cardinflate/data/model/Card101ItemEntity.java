/*
 * One Card101 list item with an image URL, a title and a router, each mapped from its JSON key.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Card101ItemEntity {

    @JSONField(name = "image_url")
    public String imageUrl;

    @JSONField(name = "title")
    public String title;

    @JSONField(name = "router")
    public String router;
}
