/*
 * Base class whose JSON-mapped label header fields the Card101, Card102 and Card104 entities
 * inherit; labelShow is an int and keeps Java's default of 0 when the key is absent.
 */
package com.tellatec.cardinflate.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CardLabelEntity {
    @JSONField(name = "label_show")
    public int labelShow;

    @JSONField(name = "label")
    public String label;

    @JSONField(name = "label_color")
    public String labelColor;

    @JSONField(name = "more")
    public String more;

    @JSONField(name = "more_color")
    public String moreColor;

    @JSONField(name = "router")
    public String router;
}
