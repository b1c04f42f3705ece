/*
 * Holds one default entry's position, title, tips, image URL, router, description and tips text,
 * all bound from JSON string keys, with equality, hashing and a debug string over all seven
 * fields.
 */
package com.tellatec.talnonor.home.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class RaldaRiaDefaultItemBean {
    @JSONField(name = "position")
    public String position;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "tips")
    public String tips;
    @JSONField(name = "image_url")
    public String imageUrl;
    @JSONField(name = "router")
    public String router;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "tips_text")
    public String tipsText;

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        RaldaRiaDefaultItemBean that = (RaldaRiaDefaultItemBean) object;

        // Checks each field in turn with null-safe Objects.equals and stops at the first mismatch;
        // two items whose fields are all null are equal.
        if (!Objects.equals(position, that.position)) return false;
        if (!Objects.equals(title, that.title)) return false;
        if (!Objects.equals(tips, that.tips)) return false;
        if (!Objects.equals(imageUrl, that.imageUrl)) return false;
        if (!Objects.equals(router, that.router)) return false;
        if (!Objects.equals(desc, that.desc)) return false;
        return Objects.equals(tipsText, that.tipsText);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal items always give equal hash
        // codes.
        return Objects.hash(position, title, tips, imageUrl, router, desc, tipsText);
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside quotes, for example title='null', so a missing
        // value looks like that literal text.
        return "RaldaRiaDefaultItemBean{" +
                "position='" + position + '\'' +
                ", title='" + title + '\'' +
                ", tips='" + tips + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", router='" + router + '\'' +
                ", desc='" + desc + '\'' +
                ", tipsText='" + tipsText + '\'' +
                '}';
    }
}
