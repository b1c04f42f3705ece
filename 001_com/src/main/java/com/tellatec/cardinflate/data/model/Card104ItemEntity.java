/*
 * Maps one Card104 list item from snake_case JSON keys; every field, prices and color values
 * included, is a String, so deserialization parses no number or color.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Card104ItemEntity {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "sub_title")
    public String subTitle;

    @JSONField(name = "image_url")
    public String imageUrl;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "discount_price")
    public String discountPrice;

    @JSONField(name = "tips")
    public String tips;

    @JSONField(name = "tips_color")
    public String tipsColor;

    @JSONField(name = "tips_background_color")
    public String tipsBackgroundColor;

    @JSONField(name = "router")
    public String router;
}
