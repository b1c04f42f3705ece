/*
 * Maps one home card from JSON; every field is a String holding text, a color, an image URL, a
 * price or a router.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeCardEntity {
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "sub_title")
    public String subTitle;

    @JSONField(name = "sub_title_color")
    public String subTitleColor;

    @JSONField(name = "tips")
    public String tips;

    @JSONField(name = "tips_color")
    public String tipsColor;

    @JSONField(name = "image_url")
    public String imageUrl;

    @JSONField(name = "price")
    public String price;

    @JSONField(name = "discount_price")
    public String discountPrice;

    /**
     * Several fields here differ from their keys: desLabel reads discount_icon, des reads
     * total_price_des and count reads chapter_des, so renaming a field leaves the mapping intact
     * while the annotation stays.
     */
    @JSONField(name = "discount_icon")
    public String desLabel;

    @JSONField(name = "total_price_des")
    public String des;

    @JSONField(name = "chapter_des")
    public String count;

    @JSONField(name = "text_bg_color")
    public String textBgColor;

    @JSONField(name = "title_color")
    public String titleColor;

    @JSONField(name = "router")
    public String router;
}
